/*
 * Holds a title, subtitle, count and url that BaseEntity.create fills from JSON for type code 1;
 * its native a converts it to an Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class DetailedEntity extends BaseEntity {
    @Expose
    String title;
    @Expose
    String subtitle;
    @Expose
    int count;
    @Expose
    String url;

    static {
        fixHelper.fixfunc(new int[]{383, 1});
    }

    public DetailedEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
