/*
 * Shows a loaded bitmap on its page.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

public final class ImageBitmapCallback extends NamedUiFutureCallback<Bitmap> {
    private ImageViewerPage page;

    public ImageBitmapCallback(ImageViewerPage page, String name) {
        super(name);
        this.page = page;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // Passes false to showBitmap, unlike ValidatedBitmapCallback, which passes true.
        this.page.showBitmap(bitmap, false);
    }

    /**
     * Failures are dropped without logging.
     */
    @Override
    public final void onFailure(Throwable throwable) {
    }
}
