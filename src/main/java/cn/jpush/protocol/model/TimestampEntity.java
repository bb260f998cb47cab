/*
 * Holds timestamp2, a long kept apart from the inherited timestamp, which BaseEntity.create fills
 * from JSON for type code 6.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class TimestampEntity extends BaseEntity {
    @Expose
    long timestamp2;

    static {
        fixHelper.fixfunc(new int[]{761, 1});
    }

    public TimestampEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
