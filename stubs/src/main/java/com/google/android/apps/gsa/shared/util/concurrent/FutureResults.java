// Stand-in for the host's helpers that read a future without waiting.
package com.google.android.apps.gsa.shared.util.concurrent;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResults {
    private FutureResults() {
    }

    /** True if the future is done and succeeded. */
    public static boolean isSuccessful(Object future) {
        Future<?> f = (Future<?>) future;
        if (f == null || !f.isDone() || f.isCancelled()) {
            return false;
        }
        try {
            Futures.getDone(f);
            return true;
        } catch (ExecutionException e) {
            return false;
        }
    }

    public static Object getResult(Object future) {
        return Futures.getUnchecked((Future<?>) future);
    }
}
