// Stand-in for the host's thread check: the caller must be on the main thread.
package com.google.android.apps.gsa.shared.util.common;

import android.os.Looper;

public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static void verifyThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Called off the main thread: " + Thread.currentThread().getName());
        }
    }
}
