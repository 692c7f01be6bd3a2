/*
 * Runs a request that AsyncFetchTask deferred because the rate limit was reached.
 */
package unnamed;

import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;

final class DelayedFetchTask extends NamedRunnable {
    private AsyncFetchTask parent;
    private HttpRequestData request;

    DelayedFetchTask(AsyncFetchTask parent, String name, HttpRequestData request) {
        super(name, 2, 4);
        this.parent = parent;
        this.request = request;
    }

    public final void run() {
        // Executes only if the URL is still in delayedRequests. cancelDelayed removes it, so
        // cancelling in between skips the request. The entry is removed after running.
        if (AsyncDataFetcher.delayedRequests.containsKey(this.parent.url)) {
            this.parent.fetcher.executeTimed(this.request, this.parent.callback);
            AsyncDataFetcher.delayedRequests.remove(this.parent.url);
        }
    }
}
