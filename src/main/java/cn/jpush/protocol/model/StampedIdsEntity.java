/*
 * Holds one id plus a list of long ids, filled from JSON by BaseEntity.create for type code 11;
 * its native a builds the Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class StampedIdsEntity extends BaseEntity {
    @Expose
    long id;
    @Expose
    List<Long> ids;

    static {
        fixHelper.fixfunc(new int[]{804, 1});
    }

    public StampedIdsEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
