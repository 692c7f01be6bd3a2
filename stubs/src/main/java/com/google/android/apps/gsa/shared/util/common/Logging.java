// Stand-in for the host's log helper, under its Logging name.
package com.google.android.apps.gsa.shared.util.common;

public final class Logging {
    private Logging() {
    }

    public static void log(String tag, String format, Object[] args) {
        Logger.info(tag, format, args);
    }
}
