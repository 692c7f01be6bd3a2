/*
 * Drives the reveal of the details panel. The details and related-image views become visible
 * before the animation starts, so they can animate in. At the end the page leaves fullscreen, gets
 * its background colour, clears its animating flag, and resets the paired update listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {

  private ImageViewerPage page;
  private ValueAnimator.AnimatorUpdateListener updateListener;

  public ShowAnimatorListener(ImageViewerPage page,
      ValueAnimator.AnimatorUpdateListener updateListener) {
    this.page = page;
    this.updateListener = updateListener;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    page.detailsView.setVisibility(View.VISIBLE);
    page.relatedImagesView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Both this and HideAnimatorListener leave detailsCollapsed false at the end.
    page.detailsCollapsed = false;
    page.layoutContainer.setBackgroundColor(page.getBackgroundColor());
    page.setFullscreen(false, false);
    page.layoutAnimating = false;
    // The null animator resets the paired listener's state rather than moving anything.
    updateListener.onAnimationUpdate(null);
  }
}
