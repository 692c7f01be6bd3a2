// Stand-in for the host's logger: it writes to the Android log.
package com.google.android.apps.gsa.shared.util.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void logException(String tag, Throwable t, String format, Object... args) {
        Log.e(tag, String.format(format, args), t);
    }

    public static void logError(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
