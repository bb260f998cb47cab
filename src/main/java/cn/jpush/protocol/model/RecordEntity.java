/*
 * Holds an id, title, url, count and description, filled from JSON by BaseEntity.create for type
 * code 5, with a native a producing its Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class RecordEntity extends BaseEntity {
    @Expose
    long id;
    @Expose
    String title;
    @Expose
    String url;
    @Expose
    int count;
    @Expose
    String description;

    static {
        fixHelper.fixfunc(new int[]{103, 1});
    }

    public RecordEntity() {
    }

    @Override
    final native Envelope a(long timestamp, String type);
}
