// Stand-in for the host's log helper, under its GsaLog name.
package com.google.android.apps.gsa.shared.util.common;

public final class GsaLog {
    private GsaLog() {
    }

    public static void info(String tag, String format, Object[] args) {
        Logger.info(tag, format, args);
    }

    public static void warn(String tag, String format, Object[] args) {
        Logger.warn(tag, format, args);
    }

    public static void error(String tag, String format, Object[] args) {
        Logger.error(tag, format, args);
    }
}
