/*
 * Holds an id, a source and a name, filled from JSON by BaseEntity.create for type code 12; its
 * native a builds the Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class SourceEntity extends BaseEntity {
    @Expose
    long id;
    @Expose
    String source;
    @Expose
    String name;

    static {
        fixHelper.fixfunc(new int[]{2437, 1});
    }

    public SourceEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
