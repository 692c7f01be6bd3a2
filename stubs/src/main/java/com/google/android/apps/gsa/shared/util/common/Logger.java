// Stand-in for the host's logger: formats and hands on to the platform log.
package com.google.android.apps.gsa.shared.util.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
