/*
 * Shows any queued message on the save bar and then collapses it.
 */
package unnamed;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerSaveBar;

public final class SaveBarUpdateTask implements Runnable {
  private ImageViewerSaveBar saveBar;

  public SaveBarUpdateTask(ImageViewerSaveBar imageViewerSaveBar) {
    saveBar = imageViewerSaveBar;
  }

  @Override
  public final void run() {
    // The queued message is cleared once shown, so a later run does not show it again; collapse
    // happens either way.
    if (saveBar.pendingMessage != null) {
      saveBar.setMessage(saveBar.pendingMessage, saveBar.pendingLinkVisible);
      saveBar.pendingMessage = null;
    }

    saveBar.collapse();
  }
}
