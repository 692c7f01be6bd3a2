// Stand-in for the protobuf-nano runtime's output buffer: writes tags, varints and byte fields.
package com.google.protobuf.nano;

import java.nio.charset.StandardCharsets;

/**
 * Running out of space gives IllegalStateException in this stub, not protobuf-nano's checked
 * OutOfSpaceException.
 */
public final class CodedOutputByteBufferNano {
    private final byte[] buffer;
    private int position;

    public static CodedOutputByteBufferNano newInstance(byte[] buffer) {
        return new CodedOutputByteBufferNano(buffer);
    }

    private CodedOutputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Writes field {@code field} as length-delimited bytes. */
    public void writeBytes(int field, byte[] value) {
        writeRawVarint32(WireFormatNano.makeTag(field, WireFormatNano.WIRETYPE_LENGTH_DELIMITED));
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    /** The size of field {@code field} written as bytes. */
    public static int computeBytesSize(int field, byte[] value) {
        return computeRawVarint32Size(WireFormatNano.makeTag(field, WireFormatNano.WIRETYPE_LENGTH_DELIMITED))
                + computeRawVarint32Size(value.length) + value.length;
    }

    /**
     * A negative value takes five bytes here and in computeInt32Size, while protobuf-nano
     * sign-extends it to ten.
     */
    public void writeInt32(int field, int value) {
        writeRawVarint32(WireFormatNano.makeTag(field, WireFormatNano.WIRETYPE_VARINT));
        writeRawVarint32(value);
    }

    public void writeBool(int field, boolean value) {
        writeInt32(field, value ? 1 : 0);
    }

    public void writeString(int field, String value) {
        writeBytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeMessage(int field, MessageNano value) {
        writeBytes(field, MessageNano.toByteArray(value));
    }

    public static int computeInt32Size(int field, int value) {
        return computeRawVarint32Size(WireFormatNano.makeTag(field, WireFormatNano.WIRETYPE_VARINT)) + computeRawVarint32Size(value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return computeInt32Size(field, value ? 1 : 0);
    }

    public static int computeStringSize(int field, String value) {
        return computeBytesSize(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeMessageSize(int field, MessageNano value) {
        return computeBytesSize(field, MessageNano.toByteArray(value));
    }

    public void writeRawVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            writeRawBytes(new byte[] {(byte) ((value & 0x7F) | 0x80)});
            value >>>= 7;
        }
        writeRawBytes(new byte[] {(byte) value});
    }

    public void writeRawBytes(byte[] value) {
        if (value.length > buffer.length - position) {
            throw new IllegalStateException("out of space");
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public static int computeRawVarint32Size(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
