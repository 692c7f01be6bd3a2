/*
 * Rate-limits HTTP fetches to a sliding window of 20 seconds. Each executed request records its
 * uptime in the shared requestTimes set, and a RequestTimeRemover drops that entry 20000 ms later.
 * AsyncFetchTask counts the recent entries before executing or deferring. Deferred requests wait
 * in delayedRequests until a DelayedFetchTask runs them or cancelDelayed drops them. Both maps are
 * static, so every fetcher instance shares one window and one deferral table.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.io.DataSources;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class AsyncDataFetcher {
    /**
     * Uptime of each request started in the last 20 seconds; guarded by synchronizing on the set
     * itself. Equal timestamps collapse into one entry.
     */
    static final TreeSet<Long> requestTimes = new TreeSet();
    /**
     * Deferred requests by URL. Synchronized, as fetches, delayed tasks and cancels run on different
     * threads.
     */
    static final Map<String, NamedRunnable> delayedRequests = Collections.synchronizedMap(new HashMap());
    final TaskRunner taskRunner;
    final HttpRequestData.Builder requestBuilder;
    private final HttpEngine httpEngine;

    protected AsyncDataFetcher(TaskRunner taskRunner, HttpEngine httpEngine, HttpRequestData.Builder requestBuilder) {
        this.taskRunner = taskRunner;
        this.httpEngine = httpEngine;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Building the request and the rate check run on a non-UI thread inside AsyncFetchTask; this
     * call only schedules it.
     */
    protected final void fetchAsync(String url, NamedUiFutureCallback<CompletedHttpResponse> callback) {
        this.taskRunner.runNonUiTask(new AsyncFetchTask(this, "Async Data Fetch", url, callback));
    }

    /**
     * Removing the entry makes the pending DelayedFetchTask skip its request, since it checks the
     * map first.
     */
    protected void cancelDelayed(String url) {
        delayedRequests.remove(url);
    }

    /**
     * The 20000 ms removal delay matches the window AsyncFetchTask counts over, so each request
     * counts against the limit for 20 seconds. The callback is delivered on the UI thread.
     */
    final void executeTimed(HttpRequestData request, NamedUiFutureCallback<CompletedHttpResponse> callback) {
        ListenableFuture<CompletedHttpResponse> future = this.httpEngine.executeRequest(request, DataSources.EMPTY, this.httpEngine.getDefaultConnectivityContext());
        long requestTime = SystemClock.uptimeMillis();
        synchronized (requestTimes) {
            requestTimes.add(Long.valueOf(requestTime));
        }
        this.taskRunner.runNonUiDelayed(new RequestTimeRemover("Remove request time", requestTime), 20000);
        this.taskRunner.addUiCallback(future, callback);
    }
}
