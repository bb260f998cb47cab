/*
 * Holds an id and a name, filled from JSON by BaseEntity.create for type code 4, with a native a
 * producing its Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class NamedTimestampEntity extends BaseEntity {
    @Expose
    long id;
    @Expose
    String name;

    static {
        fixHelper.fixfunc(new int[]{683, 1});
    }

    public NamedTimestampEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
