/*
 * Animates a zoom from one absolute scale to another by turning each frame's target scale into a
 * ratio against the previous frame's scale. That ratio is applied to the page's shared zoomScale
 * and image matrix, and the shade, pivot and image view are then updated to match.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class FlingScaleListener implements ValueAnimator.AnimatorUpdateListener {

  private ImageViewerPage page;
  private float startValue;
  private float endValue;
  private float baseScale;

  public FlingScaleListener(ImageViewerPage page, float startValue, float endValue) {
    this.page = page;
    this.startValue = startValue;
    this.endValue = endValue;
    this.baseScale = startValue;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    float distance = (endValue - startValue) * valueAnimator.getAnimatedFraction();
    float scale = startValue + distance;
    // Zooming in (start below end) pivots on the top edge; zooming out pivots halfway down, using
    // integer division of the height.
    int viewportCenterY = startValue < endValue ? 0 : page.getHeight() / 2;
    // Per-frame ratio: with start 1 and end 2, fraction 0.5 gives scale 1.5 and ratio 1.5/1;
    // fraction 1 then gives 2/1.5, about 1.33.
    float value = scale / baseScale;
    float pivotX = page.getWidth() / 2;
    float pivotY = viewportCenterY;
    // Growth is dropped once zoomScale times minScale exceeds 8, but shrinking still applies.
    if (!(value > 1.0f) || !(page.zoomScale * page.minScale > 8.0f)) {
      page.zoomScale *= value;
      page.imageMatrix.postScale(value, value, pivotX, pivotY);
      // Zooming below 1 while details are not collapsed resets the whole matrix to minScale, which
      // also discards any translation.
      if (value < 1.0f && page.zoomScale < 1.0f && !page.detailsCollapsed) {
        page.imageMatrix.setScale(page.minScale, page.minScale);
        page.zoomScale = 1.0f;
      }
      page.detailsShade.setAlpha(Math.min(0.75f, page.zoomScale - 1.0f));
      page.scalePivotX = pivotX;
      page.scalePivotY = pivotY;
      page.imageView.setImageMatrix(page.imageMatrix);
      page.panImage(false);
      page.imageView.invalidate();
    }
    // Runs even for skipped frames, so the next ratio is measured from this frame's scale and
    // growth lost to the cap is not replayed.
    baseScale *= scale / baseScale;
  }
}
