/*
 * Runs one image request on a non-UI thread and chains decoding onto it. The decode callback is
 * added as a non-UI callback, so both the download result and the bitmap decode stay off the UI
 * thread. The decoded bitmap, or the failure, ends up in the shared future.
 */
package unnamed;

import com.google.android.apps.gsa.shared.io.DataSources;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.common.util.concurrent.SettableFuture;

final class BitmapRequestTask extends NamedRunnable {
    private BitmapLoader loader;
    private HttpRequestData request;
    private SettableFuture future;
    /**
     * Passed on as the decode bounds; zero or negative means no limit on that side.
     */
    private int sampleWidth;
    private int sampleHeight;

    BitmapRequestTask(BitmapLoader loader, String name, HttpRequestData request, SettableFuture future, int sampleWidth, int sampleHeight) {
        super(name, 1, 4);
        this.loader = loader;
        this.request = request;
        this.future = future;
        this.sampleWidth = sampleWidth;
        this.sampleHeight = sampleHeight;
    }

    public final void run() {
        this.loader.taskRunner.addNonUiCallback(this.loader.httpEngine.executeRequest(this.request, DataSources.EMPTY, this.loader.httpEngine.getDefaultConnectivityContext()), new BitmapDecodeCallback(this.future, this.sampleWidth, this.sampleHeight));
    }
}
