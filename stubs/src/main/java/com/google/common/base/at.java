// Stand-in for Guava's Strings under its obfuscated name; it hands on to the real class.
package com.google.common.base;

public final class at {
    private at() {
    }

    /** isNullOrEmpty */
    public static boolean lv(String string) {
        return Strings.isNullOrEmpty(string);
    }
}
