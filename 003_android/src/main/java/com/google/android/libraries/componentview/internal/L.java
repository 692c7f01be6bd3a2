package com.google.android.libraries.componentview.internal;

import android.util.Log;

import com.google.android.libraries.componentview.api.external.ComponentViewErrorCode;

/**
 * The library's own log: errors go to the Android log under the caller's tag.
 */
public class L {
    public void logError(String tag, String message, ComponentViewErrorCode.Error error, String dump, Object... args) {
        Log.e(tag, error + ": " + String.format(message, args) + "\n" + dump);
    }
}
