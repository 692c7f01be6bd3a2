/*
 * Moves the save bar vertically to each value of an animation.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerSaveBar;

public final class SaveBarFadeListener implements ValueAnimator.AnimatorUpdateListener {
  private ImageViewerSaveBar saveBar;

  public SaveBarFadeListener(ImageViewerSaveBar imageViewerSaveBar) {
    saveBar = imageViewerSaveBar;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueanimator) {
    // The animator must produce Integer values, as from ValueAnimator.ofInt; float values would
    // throw ClassCastException.
    int translation = ((Integer) valueanimator.getAnimatedValue()).intValue();
    saveBar.setTranslationY(translation);
  }
}
