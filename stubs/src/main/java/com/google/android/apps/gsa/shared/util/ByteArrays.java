// Stand-in for the host's byte-array helper. The encoded form of a serialised message here is its
// bytes as they are (a copy), so a reader parses it directly.
package com.google.android.apps.gsa.shared.util;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] encode(byte[] bytes) {
        return bytes.clone();
    }
}
