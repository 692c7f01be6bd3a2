// Stand-in for the clock library's clock.
package com.google.android.libraries.clock;

public interface Clock {
    long elapsedRealtime();

    default long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
