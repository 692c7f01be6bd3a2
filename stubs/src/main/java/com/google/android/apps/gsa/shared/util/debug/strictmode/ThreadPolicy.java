// Stand-in for the host's strict-mode helper: permits blocking on this thread until restore.
package com.google.android.apps.gsa.shared.util.debug.strictmode;

import android.os.StrictMode;

public final class ThreadPolicy {
    private static final ThreadLocal<StrictMode.ThreadPolicy> saved = new ThreadLocal<>();

    private ThreadPolicy() {
    }

    public static void allowBlocking() {
        saved.set(StrictMode.allowThreadDiskReads());
    }

    public static void restore() {
        StrictMode.ThreadPolicy policy = saved.get();
        if (policy != null) {
            StrictMode.setThreadPolicy(policy);
            saved.remove();
        }
    }
}
