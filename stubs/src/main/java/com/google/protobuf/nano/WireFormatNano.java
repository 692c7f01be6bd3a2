// Stand-in for the protobuf-nano runtime's wire-format constants.
package com.google.protobuf.nano;

public final class WireFormatNano {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;

    private WireFormatNano() {
    }

    /** Skips an unknown field whose tag was just read; false for an end-group tag. */
    public static boolean parseUnknownField(CodedInputByteBufferNano input, int tag) {
        return input.skipField(tag);
    }

    public static int getTagWireType(int tag) {
        return tag & 7;
    }

    public static int makeTag(int field, int wireType) {
        return (field << 3) | wireType;
    }
}
