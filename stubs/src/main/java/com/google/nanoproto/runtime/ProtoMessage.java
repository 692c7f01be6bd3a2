// Stand-in for the protobuf-nano runtime's message helpers, under a renamed name; hands on to the
// runtime in com.google.m.a.
package com.google.nanoproto.runtime;

import com.google.m.a.o;

public final class ProtoMessage {
    private ProtoMessage() {
    }

    public static byte[] toByteArray(o message) {
        return o.toByteArray(message);
    }

    public static <T extends o> T mergeFrom(T message, byte[] data) throws ProtoParseException {
        try {
            return o.mergeFrom(message, data);
        } catch (Exception e) {
            throw new ProtoParseException(e.getMessage(), e);
        }
    }
}
