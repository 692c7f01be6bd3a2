// Stand-in for the host's future helper: reads futures that are done.
package com.google.android.apps.gsa.shared.util.concurrent;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Future;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static boolean isDone(Future future) {
        return future.isDone();
    }

    /** The value of a future that is done; a failure is thrown unchecked. */
    public static Object getDone(Future future) {
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Futures.getUnchecked(future);
    }
}
