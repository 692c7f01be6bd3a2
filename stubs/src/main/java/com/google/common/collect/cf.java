// Stand-in for Guava's ImmutableSet under its obfuscated name: its empty set.
package com.google.common.collect;

import java.util.Set;

public final class cf {
    public static final Set hGt = ImmutableSet.of();

    private cf() {
    }
}
