/*
 * Once the save bar has been laid out, shifts it down by its own height and then makes it visible.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerSaveBar;

public final class SaveBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private ImageViewerSaveBar saveBar;

  public SaveBarLayoutListener(ImageViewerSaveBar imageViewerSaveBar) {
    saveBar = imageViewerSaveBar;
  }

  @Override
  public final void onGlobalLayout() {
    // Setting the height before making the bar visible starts it just below its laid-out position.
    // Removing the listener afterwards makes this run only on the first layout pass.
    saveBar.setTranslationY(saveBar.getHeight());
    saveBar.setVisibility(View.VISIBLE);

    ViewTreeObserver treeObserver = saveBar.getViewTreeObserver();
    treeObserver.removeGlobalOnLayoutListener(this);
  }
}
