// Stand-in for the host's log helper: writes to android.util.Log.
package com.google.android.apps.gsa.shared.util.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String format, Object[] args) {
        Log.e(tag, String.format(format, args));
    }

    public static void error(String tag, String format, Object[] args) {
        Log.e(tag, String.format(format, args));
    }

    public static void warning(String tag, String format, Object[] args) {
        Log.w(tag, String.format(format, args));
    }

    public static void info(String tag, String format, Object[] args) {
        Log.i(tag, String.format(format, args));
    }

    public static void logException(String tag, Throwable error, String format, Object[] args) {
        Log.e(tag, String.format(format, args), error);
    }
}
