/*
 * Holds a name, a value and int start and end, filled from JSON by BaseEntity.create for type code
 * 8; its protected native a builds the Envelope.
 */
package cn.jpush.protocol.model;

import com.ali.fixHelper;
import com.google.gson.jpush.annotations.Expose;

public class TextRangeEntity extends BaseEntity {
    @Expose
    String name;
    @Expose
    String value;
    @Expose
    int start;
    @Expose
    int end;

    static {
        fixHelper.fixfunc(new int[]{61, 1});
    }

    public TextRangeEntity() {
    }

    @Override
    protected final native Envelope a(long timestamp, String type);
}
