// Stand-in for the plug-in loading library's error: a plug-in could not be loaded.
package com.google.android.libraries.velour.dynloader.errors;

public class DynamicLoadException extends RuntimeException {
    public DynamicLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
