/*
 * Base of the JSON-mapped payload entities: create picks a subclass from an integer type code and
 * lets the shared Gson instance fill it from JSON. Every entity carries the exposed timestamp and
 * msgId fields. Each subclass supplies its own native a(long, String), which yields an Envelope.
 * The static initializer runs __clinit__, which sets prefix and gson before create can use them.
 */
package cn.jpush.protocol.model;

import cn.jpush.protocol.response.PayloadPacket;

import com.ali.fixHelper;
import com.google.gson.jpush.Gson;
import com.google.gson.jpush.annotations.Expose;

public abstract class BaseEntity {
    /**
     * Text printed ahead of an unmapped type code; it stays null until __clinit__ runs.
     */
    private static String prefix = null;
    protected static Gson gson = null;
    @Expose
    protected long timestamp;
    @Expose
    protected long msgId;

    public BaseEntity() {
    }

    /**
     * Maps codes 1 to 12, 18, 19 and 23 to a subclass. Any other code prints prefix followed by
     * the code and returns null without reading the JSON; for example, type 13 prints and yields
     * null.
     */
    public static BaseEntity create(String json, int type) {
        Class<?> clazz = null;
        switch (type) {
            case 1:
                clazz = DetailedEntity.class;
                break;
            case 2:
                clazz = NameEntity.class;
                break;
            case 3:
                clazz = TypedEntity.class;
                break;
            case 4:
                clazz = NamedTimestampEntity.class;
                break;
            case 5:
                clazz = RecordEntity.class;
                break;
            case 6:
                clazz = TimestampEntity.class;
                break;
            case 7:
                clazz = AddressEntity.class;
                break;
            case 8:
                clazz = TextRangeEntity.class;
                break;
            case 9:
                clazz = DurationEntity.class;
                break;
            case 10:
                clazz = TimeAndIdsEntity.class;
                break;
            case 11:
                clazz = StampedIdsEntity.class;
                break;
            case 12:
                clazz = SourceEntity.class;
                break;
            case 18:
                clazz = IdListEntity.class;
                break;
            case 19:
                clazz = LongListEntity.class;
                break;
            case 23:
                clazz = TitleEntity.class;
                break;
            default:
                System.out.println(new StringBuilder(prefix).append(type).toString());
        }
        if (clazz != null) {
            return (BaseEntity) gson.fromJson(json, clazz);
        }
        return null;
    }

    public final native PayloadPacket a(String contentType);

    abstract Envelope a(long timestamp, String type);

    // Undoes the XOR masking applied to the string constant.
    private static String decode(String s) {
        // Each char is XORed with a key chosen by its index modulo 5, so the keys cycle through
        // 57, 60, 28, 120 and 8; for example, index 7 gives 7 % 5 = 2 and uses 28.
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 57;
                    break;
                case 1:
                    mask = 60;
                    break;
                case 2:
                    mask = 28;
                    break;
                case 3:
                    mask = 120;
                    break;
                default:
                    mask = 8;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    static void __clinit__() {
        prefix = decode("");
        gson = new com.google.gson.jpush.r().a().b();
    }

    static {
        fixHelper.fixfunc(new int[]{561, 562});
        __clinit__();
    }
}
