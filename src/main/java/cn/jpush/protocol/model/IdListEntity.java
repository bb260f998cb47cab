/*
 * Holds a list of long ids that BaseEntity.create fills from JSON for type code 18; its native a
 * yields the Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class IdListEntity extends BaseEntity {
    @Expose
    List<Long> ids;

    static {
        fixHelper.fixfunc(new int[]{75, 1});
    }

    public IdListEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
