/*
 * Evicts a failed load from BitmapLoader's cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

final class RemoveUriOnFailCallback extends NamedUiFutureCallback<Bitmap> {
    private BitmapLoader loader;
    private Uri uri;

    RemoveUriOnFailCallback(BitmapLoader loader, String name, Uri uri) {
        super(name);
        this.loader = loader;
        this.uri = uri;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
    }

    /**
     * Evicting the failed future lets the next loadBitmapCached call for this Uri start a new
     * request instead of reusing the failure.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        this.loader.cache.remove(this.uri);
    }
}
