// Stand-in for the protobuf-nano runtime's message base.
package com.google.m.a;

import java.io.IOException;

public abstract class o {
    protected volatile int cachedSize = -1;

    public abstract o mergeFrom(a_2 input);

    public void writeTo(b output) {
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public int getSerializedSize() {
        cachedSize = computeSerializedSize();
        return cachedSize;
    }

    public static byte[] toByteArray(o message) {
        byte[] bytes = new byte[message.getSerializedSize()];
        message.writeTo(new b(bytes));
        return bytes;
    }

    /** Parses {@code data} into {@code message}; malformed data is an IOException. */
    public static <T extends o> T mergeFrom(T message, byte[] data) throws IOException {
        try {
            message.mergeFrom(new a_2(data));
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
        return message;
    }
}
