// Stand-in for the host's holder of a byte array.
package com.google.android.apps.gsa.shared.util;

public class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
