/*
 * Loads bitmaps over HTTP and caches the pending future by Uri, so repeated requests for one URL
 * share one load. A miss builds a cacheable GET, schedules BitmapRequestTask to fetch and decode
 * into a SettableFuture, stores that future, and attaches RemoveUriOnFailCallback. That callback
 * evicts the entry on failure, so a later call starts a new load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;

import java.net.MalformedURLException;

public final class BitmapLoader {
    final BitmapCache cache;
    public final TaskRunner taskRunner;
    final HttpEngine httpEngine;

    public BitmapLoader(TaskRunner taskRunner, HttpEngine httpEngine, BitmapCache cache) {
        this.httpEngine = httpEngine;
        this.taskRunner = taskRunner;
        this.cache = cache;
    }

    /**
     * Passing -1 for both bounds turns off downsampling. The page callback runs on the UI thread.
     * The logging callback runs on whichever thread completes the future.
     */
    public final void loadBitmap(String url, NamedUiFutureCallback<Bitmap> callback, FutureCallback<Bitmap> loggingCallback) {
        ListenableFuture<Bitmap> future = loadBitmapCached(url, -1, -1);
        this.taskRunner.addUiCallback(future, callback);
        Futures.addCallback(future, loggingCallback, MoreExecutors.directExecutor());
    }

    /**
     * Width and height only shape the first load of a URL. A cached future is returned whatever
     * size was asked for.
     */
    public final ListenableFuture<Bitmap> loadBitmapCached(String url, int width, int height) {
        Uri uri = Uri.parse(url);
        ListenableFuture listenableFuture = (ListenableFuture) this.cache.get(uri);
        if (listenableFuture == null) {
            try {
                HttpRequestData request = HttpRequestData.newCacheableGetBuilder().url(uri).trafficTag(65542).build();
                SettableFuture<Bitmap> settableBitmapFuture = SettableFuture.create();
                this.taskRunner.runNonUiTask(new BitmapRequestTask(this, "Load image request", request, settableBitmapFuture, width, height));
                // The future is cached before it completes, so callers arriving during the
                // download get the same one.
                this.cache.put(uri, settableBitmapFuture);
                this.taskRunner.addUiCallback(settableBitmapFuture, new RemoveUriOnFailCallback(this, "Remove URI on fail", uri));
                listenableFuture = settableBitmapFuture;
            } catch (MalformedURLException e) {
                // A malformed URL surfaces as an unchecked exception to the caller.
                throw new RuntimeException(e);
            }
        }
        return listenableFuture;
    }
}
