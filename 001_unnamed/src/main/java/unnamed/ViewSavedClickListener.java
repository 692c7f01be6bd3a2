/*
 * Opens the owner's web page on any click, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

public final class ViewSavedClickListener implements View.OnClickListener {
  private ImageActions owner;

  ViewSavedClickListener(ImageActions imageActions) {
    owner = imageActions;
  }

  @Override
  public final void onClick(View view) {
    owner.openInWebPage();
  }
}
