// Stand-in for the host's log helper: formats and hands on to the platform log.
package com.google.android.apps.gsa.shared.util.common;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void logException(String tag, Exception exception, String format, Object[] args) {
        Log.e(tag, String.format(format, args), exception);
    }
}
