/*
 * Ends a transition that hides the details panel. The page background colour is set when the
 * animation starts. The page switches to fullscreen and the details and related-image views are
 * hidden only when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class HideAnimatorListener extends AnimatorListenerAdapter {

  private ImageViewerPage page;
  private ValueAnimator.AnimatorUpdateListener updateListener;

  public HideAnimatorListener(ImageViewerPage page,
      ValueAnimator.AnimatorUpdateListener updateListener) {
    this.page = page;
    this.updateListener = updateListener;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    page.layoutContainer.setBackgroundColor(page.getBackgroundColor());
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Clears the animating flag only after the fullscreen switch, so the layout is settled by
    // then.
    page.detailsCollapsed = false;
    page.setFullscreen(true, false);
    page.layoutAnimating = false;
    // Hiding waits until the end so both views stay visible while they animate out.
    page.detailsView.setVisibility(View.GONE);
    page.relatedImagesView.setVisibility(View.GONE);
    // A null animator signals the paired update listener; PanUpdateListener, for one, treats null
    // as resetting its last value.
    updateListener.onAnimationUpdate(null);
  }
}
