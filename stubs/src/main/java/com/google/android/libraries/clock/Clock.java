// Stand-in for the clock library: the system clock unless a caller overrides it.
package com.google.android.libraries.clock;

public interface Clock {
    default long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
