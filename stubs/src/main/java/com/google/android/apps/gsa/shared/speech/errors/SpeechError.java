// Stand-in for the host's speech error: what went wrong in the speech pipeline, by code.
package com.google.android.apps.gsa.shared.speech.errors;

public class SpeechError extends RuntimeException {
    public final int errorCode;

    public SpeechError(int errorCode, Throwable cause) {
        super("speech error " + errorCode, cause);
        this.errorCode = errorCode;
    }
}
