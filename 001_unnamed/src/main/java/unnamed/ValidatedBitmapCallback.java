/*
 * Shows a bitmap only when one decoded and the page still has an image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

public final class ValidatedBitmapCallback extends NamedUiFutureCallback<Bitmap> {
    private ImageViewerPage page;

    public ValidatedBitmapCallback(ImageViewerPage page, String name) {
        super(name);
        this.page = page;
    }

    @Override
    public final void onSuccess(Bitmap result) {
        // A null bitmap comes from a failed decode; a page whose image is null is skipped.
        if (result != null && this.page.image != null) {
            this.page.showBitmap(result, true);
        }
    }

    /**
     * Failures are dropped without logging.
     */
    @Override
    public final void onFailure(Throwable throwable) {
    }
}
