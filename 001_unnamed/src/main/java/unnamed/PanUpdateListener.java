/*
 * Pans the image and the details view together as an animator runs. Each frame moves both by the
 * change since the last frame and fades the details view as the value grows. A call with a null
 * animator resets the last value to the starting value, so the listener can be reused.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class PanUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private ImageViewerPage page;
  private float lastValue;
  private float resetValue;

  public PanUpdateListener(ImageViewerPage page, float initialValue) {
    this.page = page;
    this.lastValue = initialValue;
    this.resetValue = initialValue;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    if (valueAnimator == null) {
      lastValue = resetValue;
    } else {
      float value = ((Float) valueAnimator.getAnimatedValue());
      // Double negation: the matrix moves by value minus lastValue, so with lastValue 10 and value
      // 25 the image moves 15 px down.
      float distanceY = -(value - lastValue);
      page.imageMatrix.postTranslate(-0.0f, -distanceY);
      page.imageView.setImageMatrix(page.imageMatrix);
      page.imageView.invalidate();
      page.panImage(false);
      page.detailsView.setTranslationY(page.detailsView.getTranslationY() + value - lastValue);
      // Alpha falls as the value nears half the free space: with height 1000 and scaledHeight 600
      // the divisor is 200, so value 100 gives alpha 0.5.
      page.detailsView.setAlpha(
          1.0f - value / ((page.getHeight() - page.scaledHeight) / 2));
      lastValue = value;
    }
  }
}
