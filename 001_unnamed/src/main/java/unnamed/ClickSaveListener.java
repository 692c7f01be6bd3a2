package unnamed;

import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

/**
 * Starts a save of the current image through the controller's image saver, reporting to the
 * holder's callback.
 */
public final class ClickSaveListener implements View.OnClickListener {

  private ImageViewerPage page;

  public ClickSaveListener(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    page.shareCallbackHolder.controller.shareLinkFetcher.fetch(page.image, page.shareCallbackHolder.callback);
  }
}
