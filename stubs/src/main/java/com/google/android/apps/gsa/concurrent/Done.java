// Stand-in for the host's "done" value, under its other package.
package com.google.android.apps.gsa.concurrent;

public enum Done {
    DONE
}
