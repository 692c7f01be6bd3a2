// Stand-in for the host's logger: it writes to the Android log.
package com.google.android.apps.gsa.shared.util.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    /** The errors logged, kept so that a run can show them. */
    public static final List<String> loggedErrors = new ArrayList<>();

    private Logger() {
    }

    public static void logException(String tag, Throwable t, String format, Object... args) {
        Log.e(tag, String.format(format, args), t);
    }

    public static void logError(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static synchronized void error(String tag, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        Log.e(tag, message);
        loggedErrors.add(tag + ": " + message);
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void warning(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
