/*
 * Pans the image vertically by the change in the animated value since the last frame, then asks
 * the page to recompute the image bounds.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private ImageViewerPage page;
  private float previousValue;

  public TranslateUpdateListener(ImageViewerPage page) {
    this.page = page;
    // Starting at 0 assumes the animator's values begin at 0; otherwise the first frame jumps by
    // the starting value.
    this.previousValue = 0.0f;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    float distanceY = -(animatedValue - previousValue);
    page.imageMatrix.postTranslate(-0.0f, -distanceY);
    page.imageView.setImageMatrix(page.imageMatrix);
    page.imageView.invalidate();
    page.panImage(false);
    previousValue = animatedValue;
    // Bounds are recomputed after the pan, so they reflect this frame's matrix.
    page.updateImageBounds();
  }
}
