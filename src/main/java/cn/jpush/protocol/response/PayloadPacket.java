/*
 * Outgoing packet whose body is one Envelope preceded by its byte length. writeBody serializes the
 * envelope through its protobuf Message, then writes a short length followed by the bytes.
 * readBody reads them back in the same order and rebuilds the Envelope. The constructor passes the
 * fixed values 1 and 100, along with the caller's sequence number, to OutgoingPacket.
 */
package cn.jpush.protocol.response;

import cn.jpush.protocol.model.Envelope;
import cn.jpush.protocol.message.util.BufferUtil;
import cn.jpush.protocol.message.util.DumpUtil;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class PayloadPacket extends OutgoingPacket {
    private static final String[] strings = {decode(""), decode(""), decode(""), decode("")};

    int payloadLength;
    Envelope content;

    public PayloadPacket(long packetSeq, Envelope env) {
        super(1, 100, packetSeq);
        this.content = env;
    }

    // Undoes the XOR masking applied to the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 8;
                    break;
                case 1:
                    mask = 39;
                    break;
                case 2:
                    mask = 63;
                    break;
                case 3:
                    mask = 65;
                    break;
                default:
                    mask = 110;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    public final Envelope getContent() {
        return this.content;
    }

    @Override
    public final void writeBody() {
        // When there is no content, nothing is written, so the body is empty rather than holding a
        // zero length.
        if (this.content != null){
            byte[] bytes=this.content.a().S();
            this.payloadLength=bytes.length;
            writeShort(this.payloadLength);
            writeBytes(bytes);
        }
    }

    @Override
    public final void readBody() {
        new StringBuilder(strings[2]).append(DumpUtil.dump(header.toBytes()));
        // The length is read before the envelope bytes to match writeBody's order; if these steps
        // were swapped, the short would be taken from the protobuf data.
        this.payloadLength = this.buffer.getShort();
        new StringBuilder(strings[3]).append(this.payloadLength);
        // If Envelope parsing throws InvalidProtocolBufferException, the stack trace is printed
        // and content keeps its previous value, which is the constructor's envelope or null.
        try {
            this.content = new Envelope(BufferUtil.readBytes(this.buffer));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder(strings[0]).append(this.content == null ? "" : this.content.toString()).append(strings[1]).append(super.toString()).toString();
    }
}
