// Stand-in for the clock library's clock.
// It is also the time library's clock, in nanoseconds.
package com.google.android.libraries.clock;

public interface Clock extends com.google.android.libraries.time.Clock {
    long elapsedRealtime();

    default long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    default long elapsedRealtimeNanos() {
        return elapsedRealtime() * 1000000L;
    }
}
