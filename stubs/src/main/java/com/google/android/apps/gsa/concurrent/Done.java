// Stand-in for the host's "done" value, under its other package: the same value as async.Done.
package com.google.android.apps.gsa.concurrent;

public final class Done {
    public static final com.google.android.apps.gsa.async.Done DONE = com.google.android.apps.gsa.async.Done.DONE;

    private Done() {
    }
}
