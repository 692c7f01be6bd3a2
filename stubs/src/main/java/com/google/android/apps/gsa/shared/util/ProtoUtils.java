// Stand-in for the host's protobuf-nano helper: parses a message from bytes.
package com.google.android.apps.gsa.shared.util;

import com.google.m.a.a_2;
import com.google.m.a.o;

public final class ProtoUtils {
    private ProtoUtils() {
    }

    public static a_2 wrap(byte[] bytes) {
        return new a_2(bytes);
    }

    public static <T extends o> T mergeFrom(T message, a_2 input) {
        message.mergeFrom(input);
        return message;
    }
}
