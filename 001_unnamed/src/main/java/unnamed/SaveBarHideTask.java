/*
 * Runnable that calls expand() on the save bar it was built with.
 */
package unnamed;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerSaveBar;

public final class SaveBarHideTask implements Runnable {
  private ImageViewerSaveBar saveBar;

  public SaveBarHideTask(ImageViewerSaveBar imageViewerSaveBar) {
    saveBar = imageViewerSaveBar;
  }

  @Override
  public final void run() {
    saveBar.expand();
  }
}
