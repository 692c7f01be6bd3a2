// Stand-in for the protobuf-nano runtime's input buffer: reads tags, varints and byte fields.
package com.google.protobuf.nano;

import java.nio.charset.StandardCharsets;

public final class CodedInputByteBufferNano {
    private final byte[] buffer;
    private final int limit;
    private int position;

    public static CodedInputByteBufferNano newInstance(byte[] buffer) {
        return new CodedInputByteBufferNano(buffer);
    }

    private CodedInputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** Reads a field tag; 0 at the end of the input. */
    public int readTag() {
        // A zero tag read from the data also gives 0 here and so reads as the end, where
        // protobuf-nano throws for an invalid tag.
        return position == limit ? 0 : readRawVarint32();
    }

    public byte[] readBytes() {
        int length = readRawVarint32();
        return readRawBytes(length);
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public boolean readBool() {
        return readRawVarint32() != 0;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void readMessage(MessageNano message) {
        message.mergeFrom(newInstance(readBytes()));
    }

    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawBytes(1)[0];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("malformed varint");
    }

    byte[] readRawBytes(int length) {
        if (length < 0 || length > limit - position) {
            // Unchecked here; protobuf-nano throws its checked InvalidProtocolBufferNanoException
            // instead.
            throw new IllegalArgumentException("truncated message");
        }
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, position, bytes, 0, length);
        position += length;
        return bytes;
    }

    int getPosition() {
        return position;
    }

    byte[] getData(int start, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, start, bytes, 0, length);
        return bytes;
    }

    /** Skips the value of a field whose tag was just read; false for an end-group tag. */
    public boolean skipField(int tag) {
        switch (WireFormatNano.getTagWireType(tag)) {
            case WireFormatNano.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WireFormatNano.WIRETYPE_FIXED64:
                readRawBytes(8);
                return true;
            case WireFormatNano.WIRETYPE_LENGTH_DELIMITED:
                readRawBytes(readRawVarint32());
                return true;
            case WireFormatNano.WIRETYPE_START_GROUP:
                // Any end-group tag or the end of input closes the group here; protobuf-nano
                // checks the end-group's field number.
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                return true;
            case WireFormatNano.WIRETYPE_END_GROUP:
                return false;
            case WireFormatNano.WIRETYPE_FIXED32:
                readRawBytes(4);
                return true;
            default:
                throw new IllegalArgumentException("invalid wire type");
        }
    }
}
