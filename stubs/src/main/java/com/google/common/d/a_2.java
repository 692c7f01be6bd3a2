// Stand-in for Guava's BaseEncoding under its obfuscated name; hands on to the real base16.
package com.google.common.d;

import com.google.common.io.BaseEncoding;

public final class a_2 {
    public static final a_2 hHG = new a_2(BaseEncoding.base16());

    private final BaseEncoding encoding;

    private a_2(BaseEncoding encoding) {
        this.encoding = encoding;
    }

    public String ae(byte[] bytes) {
        return encoding.encode(bytes);
    }
}
