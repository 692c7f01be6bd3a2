// Stand-in for the host's error for an activity name a plug-in does not know.
package com.google.android.apps.gsa.shared.velour;

public class UnknownActivityException extends RuntimeException {
    public UnknownActivityException(String className, String tag) {
        super(tag + ": unknown activity " + className);
    }
}
