/*
 * Incoming packet that carries one Envelope after the IncomingPacket part of the body. readBody
 * lets the superclass read first, then takes a short length and parses the envelope bytes.
 * writeBody mirrors this by writing the superclass part, then the length, then the serialized
 * Envelope. The constructor only hands the header and buffer to IncomingPacket, so content stays
 * null until readBody parses successfully.
 */
package cn.jpush.protocol.response;

import cn.jpush.protocol.model.Envelope;
import cn.jpush.protocol.message.util.BufferUtil;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public final class ResultPacket extends IncomingPacket {
    private static final String[] strings = {decode(""), decode(""), decode(""), decode("")};

    int payloadLength;
    Envelope content;

    public ResultPacket(PacketHeader header, ByteBuffer byteBuffer) {
        super(header, byteBuffer);
    }

    // Undoes the XOR masking applied to the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 57;
                    break;
                case 1:
                    mask = 36;
                    break;
                case 2:
                    mask = 59;
                    break;
                case 3:
                    mask = 56;
                    break;
                default:
                    mask = 4;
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
        // The superclass writes its part first so that the length and the envelope follow it, in
        // the order readBody expects.
        super.writeBody();
        if (this.content != null) {
            byte[] bytes = this.content.a().S();
            this.payloadLength = bytes.length;
            new StringBuilder(strings[0]).append(this.payloadLength);
            writeShort(this.payloadLength);
            writeBytes(bytes);
        }
    }

    @Override
    public final void readBody() {
        super.readBody();
        this.payloadLength = this.buffer.getShort();
        new StringBuilder(strings[0]).append(this.payloadLength);
        // A parse error is printed and leaves content null if nothing set it earlier, so toString
        // then shows strings[2].
        try {
            this.content = new Envelope(BufferUtil.readBytes(this.buffer));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        // Unlike PayloadPacket, a missing content is shown with strings[2] rather than with an
        // empty string.
        StringBuilder stringBuilder = new StringBuilder(strings[1]).append(this.content == null ? strings[2] : this.content.toString()).append(strings[3]);
        return stringBuilder.append(super.toString()).toString();
    }
}
