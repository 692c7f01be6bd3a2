// Stand-in for the host's future helpers: waits for a future and rethrows what failed it.
package com.google.android.apps.gsa.shared.futures;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static <V> V awaitResult(Future<V> future, boolean interruptible) {
        try {
            return interruptible ? future.get() : Uninterruptibles.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwables.throwIfUnchecked(e.getCause());
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
