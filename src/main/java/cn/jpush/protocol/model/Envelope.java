/*
 * Carries one message's type, flags, timestamp, title and payload between the entity classes and
 * the packet classes. Entities build it through the five-argument constructor. PayloadPacket and
 * ResultPacket turn it into bytes through a() when writing, and pass received bytes to the
 * byte-array constructor when reading. The ten entries of strings are filled by __clinit__, which
 * the static initializer calls.
 */
package cn.jpush.protocol.model;

import cn.jpush.proto.messages.Message;
import cn.jpush.proto.messages.Meta;

import com.ali.fixHelper;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class Envelope {
    /**
     * The five-argument constructor does not set code, message or meta, so they keep their
     * defaults of 0 and null there.
     */
    int code;
    String message;
    int type;
    int flags;
    long timestamp;
    Meta meta;
    String title;
    Object payload;
    private static String[] strings = null;
    @Override
    public final native String toString();
    public final native int b();
    public Envelope(int type, int flags, long timestamp, String title, Object payload) {
        this.type = type;
        this.flags = flags;
        this.timestamp = timestamp;
        this.title = title;
        this.payload = payload;
    }
    public final native Message a();
    public Envelope(byte[] data) throws InvalidProtocolBufferException {
    }
    // Undoes the XOR masking applied to the string constants.
    private static String decode(String s) {
        // The key cycle here is 15, 29, 104, 65 and 103, chosen by index modulo 5.
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 15;
                    break;
                case 1:
                    mask = 29;
                    break;
                case 2:
                    mask = 104;
                    break;
                case 3:
                    mask = 65;
                    break;
                default:
                    mask = 103;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
    static void __clinit__() {
        strings = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode("")};
    }
    static {
        fixHelper.fixfunc(new int[]{488, 489, 490, 491, 492});
        __clinit__();
    }
}
