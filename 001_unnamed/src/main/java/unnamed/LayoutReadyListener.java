/*
 * Finishes page setup after the first global layout pass, once real sizes are known. The image
 * view is sized to the page. In portrait the details view is laid out below the image; in
 * landscape it is hidden. The page's fullscreen state is then set, and the touch handlers are
 * installed.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

  private ImageViewerPage page;

  public LayoutReadyListener(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public final void onGlobalLayout() {
    // Unregisters at once so the setup runs for one layout pass only.
    page.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    page.imageView.setLayoutParams(new FrameLayout.LayoutParams(page.getWidth(), page.getHeight()));
    if (page.orientation == Configuration.ORIENTATION_PORTRAIT) {
      page.detailsView.setLayoutParams(
          new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      // Top padding equal to scaledHeight puts the details content just below the scaled image.
      page.detailsView.setPadding(0, page.scaledHeight, 0, 0);
    } else {
      page.detailsView.setVisibility(View.GONE);
    }
    page.imageView.bringToFront();
    // Fullscreen is on when the controller allows details or the device is in landscape.
    page.setFullscreen(
        page.controllerHolder.controller.detailsAllowed
            || page.orientation == Configuration.ORIENTATION_LANDSCAPE,
        false);
    // Touch handling is attached only now, after the views have their final sizes.
    page.imageTouchListener = new PageGestureListener(page);
    page.imageView.setOnTouchListener(page.imageTouchListener);
    page.setOnTouchListener(page.dragHandler);
  }
}
