/*
 * Holds an id and a list of long ids, filled by BaseEntity.create for type code 10; its protected
 * native a builds the Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class TimeAndIdsEntity extends BaseEntity {
    @Expose
    long id;
    @Expose
    List<Long> ids;

    static {
        fixHelper.fixfunc(new int[]{12, 1});
    }

    public TimeAndIdsEntity() {
    }

    @Override
    protected final native Envelope a(long timestamp, String type);
}
