/*
 * Holds a single duration value that BaseEntity.create fills from JSON for type code 9; its native
 * a builds the Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class DurationEntity extends BaseEntity {
    @Expose
    long duration;

    static {
        fixHelper.fixfunc(new int[]{658, 1});
    }

    public DurationEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
