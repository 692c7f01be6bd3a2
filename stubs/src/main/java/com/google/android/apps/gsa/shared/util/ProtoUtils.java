// Stand-in for the host's protobuf-nano helper: parses a message from bytes.
package com.google.android.apps.gsa.shared.util;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

public final class ProtoUtils {
    private ProtoUtils() {
    }

    public static CodedInputByteBufferNano wrap(byte[] bytes) {
        return CodedInputByteBufferNano.newInstance(bytes);
    }

    public static <T extends MessageNano> T mergeFrom(T message, CodedInputByteBufferNano input) {
        message.mergeFrom(input);
        return message;
    }
}
