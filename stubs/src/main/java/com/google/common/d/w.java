// Stand-in for Guava's file helpers under their obfuscated name; hands on to the real Guava.
package com.google.common.d;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

public final class w {
    private w() {
    }

    /** Reads the whole file. */
    public static byte[] U(File file) throws IOException {
        return Files.toByteArray(file);
    }
}
