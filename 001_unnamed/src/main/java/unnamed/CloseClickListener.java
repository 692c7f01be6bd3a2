package unnamed;

import android.view.View;

/**
 * Every click calls openInWebPage on the owner.
 */
public final class CloseClickListener implements View.OnClickListener {
  private ImageActions owner;

  CloseClickListener(ImageActions imageActions) {
    owner = imageActions;
  }

  @Override
  public final void onClick(View view) {
    owner.openInWebPage();
  }
}
