// Stand-in for the host's error type.
package com.google.android.apps.gsa.shared.exception;

public class GsaError extends Exception {
    public GsaError(String message) {
        super(message);
    }
}
