// Stand-in for the host's byte encoding: Base64 with android.util.Base64 flags.
package com.google.android.apps.gsa.shared.util;

import android.util.Base64;

public final class ByteEncoding {
    private ByteEncoding() {
    }

    public static String encode(byte[] bytes, long flags) {
        return Base64.encodeToString(bytes, (int) flags);
    }
}
