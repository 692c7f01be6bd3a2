// Stand-in for the protobuf-nano runtime's wire-format constants.
package com.google.m.a;

public final class r {
    public static final byte[] jLH = new byte[0];
    static final int WIRETYPE_VARINT = 0;
    static final int WIRETYPE_FIXED64 = 1;
    static final int WIRETYPE_LENGTH_DELIMITED = 2;
    static final int WIRETYPE_START_GROUP = 3;
    static final int WIRETYPE_END_GROUP = 4;
    static final int WIRETYPE_FIXED32 = 5;

    private r() {
    }

    /** Skips an unknown field whose tag was just read; false for an end-group tag. */
    public static boolean parseUnknownField(a_2 input, int tag) {
        return input.skipField(tag);
    }

    static int getTagWireType(int tag) {
        return tag & 7;
    }

    static int makeTag(int field, int wireType) {
        return (field << 3) | wireType;
    }
}
