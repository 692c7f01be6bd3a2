/*
 * Turns an HTTP response body into a Bitmap and completes a settable future with it, or with the
 * failure. When a positive width or height bound is given, it decodes twice: first only the
 * bounds, then at a power-of-two sample size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.util.concurrent.NamedFutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;

final class BitmapDecodeCallback extends NamedFutureCallback<CompletedHttpResponse> {
    private final SettableFuture<Bitmap> future;
    private final int reqWidth;
    private final int reqHeight;

    /**
     * Runs where the non-UI callback is delivered, so decoding stays off the UI thread.
     */
    public final void onSuccess(CompletedHttpResponse result) {
        try {
            byte[] data = result.getBody().takeContents().array();
            BitmapFactory.Options options = null;
            // With both bounds zero or negative, options stays null and the image decodes at full
            // size.
            if (this.reqWidth > 0 || this.reqHeight > 0) {
                options = new BitmapFactory.Options();
                // A bounds-only pass fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inSampleSize = BitmapDecodeCallback.calculateSampleSize(options, this.reqWidth, this.reqHeight);
                options.inJustDecodeBounds = false;
            }
            // BitmapFactory returns null for bytes it cannot decode, and that null is what the
            // future receives.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            this.future.set(bitmap);
        } catch (IOException e) {
            this.future.setException(e);
        } catch (OutOfMemoryError e2) {
            // The error is recorded on the future before it is rethrown, so waiters still see a
            // failure.
            this.future.setException(e2);
            throw e2;
        }
    }

    public BitmapDecodeCallback(SettableFuture<Bitmap> future, int reqWidth, int reqHeight) {
        super("DecodeBitmapCallback", 1, 0);
        this.future = future;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    public final void onFailure(Throwable throwable) {
        this.future.setException(throwable);
    }

    // Smallest power of two that scales the image down to the requested bounds.
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Example: 1000x600 with bounds 300 and 0 gives 1000/1 and 1000/2 both over 300, then
        // 1000/4 = 250 fits; height is not limited, so the result is 4. An image already within
        // both bounds keeps 1.
        if (width > reqWidth || height > reqHeight) {
            // A bound that is not positive does not limit its side.
            while ((reqWidth > 0 && width / inSampleSize > reqWidth) || (reqHeight > 0 && height / inSampleSize > reqHeight)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
