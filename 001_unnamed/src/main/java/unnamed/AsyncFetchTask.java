package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * Builds the request for one URL and either sends it now or defers it when the shared limit is
 * reached.
 */
final class AsyncFetchTask extends NamedRunnable {
    final AsyncDataFetcher fetcher;
    final String url;
    final NamedUiFutureCallback callback;

    AsyncFetchTask(AsyncDataFetcher fetcher, String name, String url, NamedUiFutureCallback callback) {
        super(name, 1, 4);
        this.fetcher = fetcher;
        this.url = url;
        this.callback = callback;
    }

    public final void run() {
        try {
            // The fetcher's single builder is reused, and each run sets its URL and builds while
            // holding it, so that a concurrent fetch cannot change the URL in between.
            HttpRequestData request;
            synchronized (this.fetcher.requestBuilder) {
                request = this.fetcher.requestBuilder.url(this.url).trafficTag(65542).build();
            }
            long now = SystemClock.uptimeMillis();
            int recentRequests;
            synchronized (AsyncDataFetcher.requestTimes) {
                // tailSet includes its bound. For example, with now at 50000 it counts entries of
                // 30000 and above.
                recentRequests = AsyncDataFetcher.requestTimes.tailSet(Long.valueOf(now - 20000)).size();
            }
            // At most 20 requests within 20 seconds; otherwise retry a second later.
            if (recentRequests < 20) {
                this.fetcher.executeTimed(request, this.callback);
            } else {
                DelayedFetchTask delayed = new DelayedFetchTask(this, "Delayed request", request);
                this.fetcher.taskRunner.runNonUiDelayed(delayed, 1000);
                // Entries are keyed by URL, so a newer deferral of the same URL replaces the
                // entry. Whichever task fires first sends and removes it, and the other then does
                // nothing.
                AsyncDataFetcher.delayedRequests.put(this.url, delayed);
            }
        } catch (Exception e) {
            String valueOf = String.valueOf(e);
            Log.e("ImageViewerAsyncFetcher", new StringBuilder(String.valueOf(valueOf).length() + 42).append("Error in async data fetcher run function: ").append(valueOf).toString());
            // Any exception while building or scheduling goes to the callback on the UI thread, so it
            // is not left waiting.
            this.fetcher.taskRunner.addUiCallback(Futures.immediateFailedFuture(e), this.callback);
        }
    }
}
