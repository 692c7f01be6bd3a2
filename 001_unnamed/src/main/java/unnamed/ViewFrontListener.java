/*
 * Brings the image to the front when an animation starts. When it ends, the details view is raised
 * above it, but only if touch is not locked.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class ViewFrontListener extends AnimatorListenerAdapter {

  private ImageViewerPage page;

  public ViewFrontListener(ImageViewerPage page) {
    super();
    this.page = page;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    page.imageView.bringToFront();
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // With touch locked the image stays on top.
    if (!page.isTouchLocked()) {
      page.detailsView.bringToFront();
    }
  }
}
