// Stand-in for the host's clock library.
package com.google.android.libraries.time;

public interface Clock {
    long elapsedRealtimeNanos();
}
