/*
 * Reloads the current page's images on broadcast and redraws its related images.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;

final class RelatedImagesRefreshReceiver extends BroadcastReceiver {
    private ImageViewerActivity activity;

    RelatedImagesRefreshReceiver(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ImageViewerPage currentPage = activity.pager.getCurrentPage();
        // With no current page the broadcast is ignored.
        if (currentPage != null) {
            currentPage.loadImages();
            RelatedImagesView relatedImagesView = currentPage.relatedImagesView;
            // Redraws only when related images exist and no load is running. It resets the view,
            // then shows the same list again.
            if (relatedImagesView.images != null && !relatedImagesView.loading) {
                relatedImagesView.reset();
                relatedImagesView.showImages(relatedImagesView.images);
            }
        }
    }
}
