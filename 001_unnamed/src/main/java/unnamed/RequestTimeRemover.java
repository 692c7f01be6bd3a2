/*
 * Drops one request time from the rate-limit window.
 */
package unnamed;

import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;

final class RequestTimeRemover extends NamedRunnable {
    private long requestTime;

    RequestTimeRemover(String name, long requestTime) {
        super(name, 2, 0);
        this.requestTime = requestTime;
    }

    public final void run() {
        // Locks the same set that the counting and recording code lock.
        synchronized (AsyncDataFetcher.requestTimes) {
            AsyncDataFetcher.requestTimes.remove(Long.valueOf(this.requestTime));
        }
    }
}
