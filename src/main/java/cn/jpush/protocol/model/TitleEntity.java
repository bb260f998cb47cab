/*
 * Holds one title that BaseEntity.create fills from JSON for type code 23; its native a builds the
 * Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class TitleEntity extends BaseEntity {
    @Expose
    String title;

    static {
        fixHelper.fixfunc(new int[]{2392, 1});
    }

    public TitleEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
