/*
 * Moves the image vertically by the change in the animated value since the last frame, re-panning
 * and redrawing on each step.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class TranslateFlingListener implements ValueAnimator.AnimatorUpdateListener {

  private ImageViewerPage page;
  private float lastValue;

  TranslateFlingListener(ImageViewerPage page) {
    this.page = page;
    // Starting from the page's current viewTop makes the first frame's change relative to where
    // the image is now.
    lastValue = page.viewTop;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    // Double negation: the matrix moves by value minus lastValue.
    float distanceY = -(value - lastValue);
    page.imageMatrix.postTranslate(-0.0f, -distanceY);
    page.imageView.setImageMatrix(page.imageMatrix);
    page.imageView.invalidate();
    page.panImage(false);
    lastValue = value;
  }
}
