// Stand-in for Guava's Closeables under its obfuscated name; hands on to the real Guava.
package com.google.common.d;

import com.google.common.io.Closeables;

import java.io.Closeable;
import java.io.IOException;

public final class q {
    private q() {
    }

    /** Closes {@code closeable} if it is not null; swallows the IOException if asked to. */
    public static void a(Closeable closeable, boolean swallowIOException) throws IOException {
        Closeables.close(closeable, swallowIOException);
    }
}
