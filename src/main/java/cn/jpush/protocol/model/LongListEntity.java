/*
 * Holds a list of long ids that BaseEntity.create fills from JSON for type code 19; its native a
 * produces the Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class LongListEntity extends BaseEntity {
    @Expose
    List<Long> ids;

    static {
        fixHelper.fixfunc(new int[]{705, 1});
    }

    public LongListEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
