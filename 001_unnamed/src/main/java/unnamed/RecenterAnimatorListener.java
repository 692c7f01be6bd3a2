/*
 * Raises the shade and image above other views while an animation runs. When it ends with touch
 * locked and the scaled image shorter than the page, it starts a 175 ms decelerating animation
 * that moves viewTop to the centred offset through TranslateFlingListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class RecenterAnimatorListener extends AnimatorListenerAdapter {

  private ImageViewerPage page;

  public RecenterAnimatorListener(ImageViewerPage page) {
    super();
    this.page = page;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    page.detailsShade.bringToFront();
    page.imageView.bringToFront();
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    if (page.isTouchLocked()) {
      if (page.getScaledHeight() < page.getHeight()) {
        // Centred top offset: a page 1000 tall with a scaled image 600 tall gives (1000 - 600) / 2
        // = 200.
        float height = (page.getHeight() - page.getScaledHeight()) / 2.0f;
        ValueAnimator recenterAnimator = ValueAnimator.ofFloat(page.viewTop, height);
        recenterAnimator.setDuration(175);
        recenterAnimator.setInterpolator(ImageViewerPage.decelerateInterpolator);
        recenterAnimator.addUpdateListener(new TranslateFlingListener(page));
        recenterAnimator.start();
      }
    }
    // Runs on every end, recentred or not, so the bounce animator does not keep stale update
    // listeners.
    page.bounceAnimator.removeAllUpdateListeners();
  }
}
