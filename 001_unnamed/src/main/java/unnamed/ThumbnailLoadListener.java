package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * After layout, requests related-image thumbnails sized to the related images view, answering from
 * the cache when possible.
 */
public final class ThumbnailLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {

  private ImageViewerPage page;

  public ThumbnailLoadListener(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public final void onGlobalLayout() {
    page.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    float density = page.getResources().getDisplayMetrics().density;
    // Pixels become density-independent units: 1080 px at density 3.0 gives 360.
    int width = (int) (page.relatedImagesView.getWidth() / density);
    int height = (int) (page.relatedImagesView.getHeight() / density);
    ImageViewerPage page = this.page;
    RelatedImagesWrapper controller = page.imageData;
    String imageId = page.image.imageId;
    String imageName = page.image.getExtension(ImageDetails.DETAILS_EXTENSION).name;
    String pageUrl = page.pageUrl;
    NamedUiFutureCallback<RelatedImagesResponse> callback = page.relatedImagesView.callback;
    String fetchThumbnail;
    // The cache only holds entries for the current page URL.
    if (!pageUrl.equals(RelatedImagesWrapper.lastImageId)) {
      RelatedImagesWrapper.lastImageId = pageUrl;
      RelatedImagesWrapper.cache.clear();
    }
    // On a cache hit the callback runs right away, no fetch starts, and relatedImagesUrl becomes null.
    if (RelatedImagesWrapper.cache.containsKey(imageId)) {
      callback.onSuccess((RelatedImagesResponse) RelatedImagesWrapper.cache.get(imageId));
      fetchThumbnail = null;
    } else {
      controller.currentImageId = imageId;
      controller.failureCount = 0;
      controller.width = width;
      controller.height = height;
      controller.callback = callback;
      // If imageId appears more than once, the last matching index wins.
      for (int index = 0; index < controller.images.size(); index++) {
        if (controller.images.get(index).imageId.equals(imageId)) {
          controller.retryIndex = index;
        }
      }
      fetchThumbnail = controller.fetcher.fetch(
          imageId, imageName, width, height, controller.consumer);
    }
    // relatedImagesUrl takes whatever fetchThumbnail returns, or null after a cache hit.
    page.relatedImagesUrl = fetchThumbnail;
    page.relatedImagesView.refresh();
  }
}
