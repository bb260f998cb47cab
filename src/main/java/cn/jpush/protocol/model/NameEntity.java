/*
 * Holds one name that BaseEntity.create fills from JSON for type code 2, with a native a producing
 * its Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class NameEntity extends BaseEntity {
    @Expose
    String name;

    static {
        fixHelper.fixfunc(new int[]{403, 1});
    }

    public NameEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
