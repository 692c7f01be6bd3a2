// Stand-in for the host's logger: it writes to the Android log and keeps the errors logged.
package com.google.android.apps.gsa.shared.util.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    public static final List<String> loggedErrors = new ArrayList<>();

    private Logger() {
    }

    public static synchronized void error(String tag, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        Log.e(tag, message);
        loggedErrors.add(tag + ": " + message);
    }
}
