// Stand-in for Guava's empty immutable set (obfuscated name), handing on to the real one.
package com.google.common.collect;

public final class cf {
    public static final ImmutableSet<Object> hGt = ImmutableSet.of();

    private cf() {
    }
}
