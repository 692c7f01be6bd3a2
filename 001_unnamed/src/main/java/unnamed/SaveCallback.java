/*
 * Reports the outcome of a save or remove request on the page. On success it refreshes the page's
 * saved state and shows a confirmation only when the image is now saved. On failure the current
 * saved state tells which operation failed, and that message is shown and the error logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

public final class SaveCallback extends NamedUiFutureCallback<Object> {

  private ImageViewerPage page;

  public SaveCallback(ImageViewerPage page, String name) {
    super(name);
    this.page = page;
  }

  @Override
  public final void onSuccess(Object object) {
    // The result object is ignored; the saved state is read back from imageActions.
    boolean saved = page.imageActions.isSaved(page.image);
    // Saved state is refreshed on every success, for removals as well as saves.
    page.setSavedState(saved);
    if (saved) {
      page.saveBar.showMessage(
          page.getResources().getString(R.string.image_viewer_saved_to_google),
          true);
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // If the image still reads as saved after a failure, the removal failed; otherwise the save
    // did.
    boolean saved = page.imageActions.isSaved(page.image);
    page.saveBar.showMessage(
        page.getResources().getString(
            saved ? R.string.image_viewer_remove_failed : R.string.image_viewer_save_failed),
        false);
    String message = String.valueOf(throwable);
    // The builder is sized for the message plus the 30-character prefix.
    Log.e(
              "ImageViewerPage",
              new StringBuilder(message.length() + 30).append("Saving/removing image failed: ").append(message).toString());
  }
}
