/*
 * Each animated value is a multiplier for one frame, not a total scale. It updates zoomScale, the
 * image matrix, the shade alpha and the stored pivot, and then re-pans and redraws. Both branches
 * share those steps and differ only in the pivot they use.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

/**
 * Scales the image by each animated factor. With touch locked the pivot is the page centre;
 * otherwise it is the pivot stored in scalePivotX and scalePivotY by the last scale step.
 */
public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  private ImageViewerPage page;

  public ScaleAnimatorListener(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // With touch locked the zoom pivots on the page centre and stores that centre, so later
    // unlocked frames keep using it.
    if (page.isTouchLocked()) {
      float value = ((Float) valueAnimator.getAnimatedValue());
      float pivotX = page.getWidth() / 2;
      float pivotY = page.getHeight() / 2;
      // The cap is checked before multiplying, so one frame can pass it: minScale 2 and zoomScale
      // 3.9 give 7.8, and a factor of 1.2 takes it to 9.36.
      if (value > 1.0f && page.zoomScale * page.minScale > 8.0f) {
        return;
      }
      page.zoomScale *= value;
      page.imageMatrix.postScale(value, value, pivotX, pivotY);
      // Dropping below 1 with details shown resets the matrix to minScale with no translation and
      // sets zoomScale back to 1.
      if (value < 1.0f && page.zoomScale < 1.0f && !page.detailsCollapsed) {
        page.imageMatrix.setScale(page.minScale, page.minScale);
        page.zoomScale = 1.0f;
      }
      // Shade alpha follows the zoom: zoomScale 1.5 gives 0.5, and anything from 1.75 up gives
      // 0.75.
      page.detailsShade.setAlpha(Math.min(0.75f, page.zoomScale - 1.0f));
      page.scalePivotX = pivotX;
      page.scalePivotY = pivotY;
      page.imageView.setImageMatrix(page.imageMatrix);
      page.panImage(false);
      page.imageView.invalidate();
    } else {
      float value = ((Float) valueAnimator.getAnimatedValue());
      // Unlocked frames reuse the pivot from the last scale step, which may have been stored by
      // another listener.
      float pivotX = this.page.scalePivotX;
      float pivotY = this.page.scalePivotY;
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
      // Stores the same pivot back, so the pivot fields are unchanged on this path.
      page.scalePivotX = pivotX;
      page.scalePivotY = pivotY;
      page.imageView.setImageMatrix(page.imageMatrix);
      page.panImage(false);
      page.imageView.invalidate();
    }
  }
}
