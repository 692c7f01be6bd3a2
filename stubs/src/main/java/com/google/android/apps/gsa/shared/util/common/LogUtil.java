// Stand-in for the host's log helper: it logs and keeps what the plug-ins log.
package com.google.android.apps.gsa.shared.util.common;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogUtil {
    /** Each message as "W/tag: text" or "E/tag: text". */
    public static final List<String> logged = new CopyOnWriteArrayList<>();

    private LogUtil() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
        logged.add("W/" + tag + ": " + message);
    }

    public static void error(String tag, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        Log.e(tag, message);
        logged.add("E/" + tag + ": " + message);
    }

    public static void logException(String tag, Exception exception, String format, Object[] args) {
        String message = String.format(format, args);
        Log.e(tag, message, exception);
        logged.add("E/" + tag + ": " + message);
    }
}
