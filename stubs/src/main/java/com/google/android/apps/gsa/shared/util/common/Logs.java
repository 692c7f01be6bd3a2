// Stand-in for the host's log helper, under its other name.
package com.google.android.apps.gsa.shared.util.common;

public final class Logs {
    private Logs() {
    }

    public static void error(String tag, Throwable error, String format, Object[] args) {
        Logger.logException(tag, error, format, args);
    }
}
