package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * After layout, requests the related images, sized to the related images view, answering from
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
    RelatedImagesWrapper wrapper = page.relatedImagesWrapper;
    String imageId = page.image.imageId;
    String imageName = page.image.getExtension(ImageDetails.DETAILS_EXTENSION).name;
    String pageUrl = page.pageUrl;
    NamedUiFutureCallback<RelatedImagesResponse> callback = page.relatedImagesView.callback;
    String requestUrl;
    // The cache only holds entries for the current page URL.
    if (!pageUrl.equals(RelatedImagesWrapper.lastPageUrl)) {
      RelatedImagesWrapper.lastPageUrl = pageUrl;
      RelatedImagesWrapper.cache.clear();
    }
    // On a cache hit the callback runs right away, no fetch starts, and relatedImagesUrl becomes null.
    if (RelatedImagesWrapper.cache.containsKey(imageId)) {
      callback.onSuccess(RelatedImagesWrapper.cache.get(imageId));
      requestUrl = null;
    } else {
      wrapper.currentImageId = imageId;
      wrapper.failureCount = 0;
      wrapper.width = width;
      wrapper.height = height;
      wrapper.callback = callback;
      // If imageId appears more than once, the last matching index wins.
      for (int index = 0; index < wrapper.images.size(); index++) {
        if (wrapper.images.get(index).imageId.equals(imageId)) {
          wrapper.retryIndex = index;
        }
      }
      requestUrl = wrapper.fetcher.fetch(
          imageId, imageName, width, height, wrapper.consumer);
    }
    // relatedImagesUrl takes the URL of the request, or null after a cache hit.
    page.relatedImagesUrl = requestUrl;
    page.relatedImagesView.refresh();
  }
}
