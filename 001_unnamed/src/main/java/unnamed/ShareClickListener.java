package unnamed;

import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

/**
 * Fetches a link to share the current image through the controller's share-link fetcher,
 * reporting to the holder's callback.
 */
public final class ShareClickListener implements View.OnClickListener {

  private ImageViewerPage page;

  public ShareClickListener(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    page.shareCallbackHolder.controller.shareLinkFetcher.fetch(page.image, page.shareCallbackHolder.callback);
  }
}
