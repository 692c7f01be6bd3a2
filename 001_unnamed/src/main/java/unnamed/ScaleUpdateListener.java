/*
 * Applies each animated value as a per-frame zoom multiplier around a pivot fixed at construction.
 * It follows the same cap, snap-back and shade rules as ScaleAnimatorListener and records that
 * pivot on the page for later scale steps.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private ImageViewerPage page;
  private float pivotX;
  private float pivotY;

  /**
   * Package-private, so only package code can choose the fixed pivot.
   */
  ScaleUpdateListener(ImageViewerPage page, float pivotX, float pivotY) {
    this.page = page;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    float value = ((Float) valueAnimator.getAnimatedValue());
    // Frames that would grow the zoom past 8 times minScale are skipped entirely; shrinking frames
    // still apply.
    if (value > 1.0f && page.zoomScale * page.minScale > 8.0f) {
      return;
    }
    page.zoomScale *= value;
    page.imageMatrix.postScale(value, value, pivotX, pivotY);
    if (value < 1.0f && page.zoomScale < 1.0f && !page.detailsCollapsed) {
      page.imageMatrix.setScale(page.minScale, page.minScale);
      page.zoomScale = 1.0f;
    }
    page.detailsShade.setAlpha(Math.min(0.75f, page.zoomScale - 1.0f));
    // Records the pivot so that later unlocked scale animations zoom around the same point.
    page.scalePivotX = pivotX;
    page.scalePivotY = pivotY;
    page.imageView.setImageMatrix(page.imageMatrix);
    page.panImage(false);
    page.imageView.invalidate();
  }
}
