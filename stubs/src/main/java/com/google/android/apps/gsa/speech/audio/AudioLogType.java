// Stand-in for the host's kinds of stored audio logs.
package com.google.android.apps.gsa.speech.audio;

public enum AudioLogType {
    STANDARD,
    ALTERNATE
}
