/*
 * Runs after the fade from HideViewRunnable ends and sets that runnable's view to GONE.
 */
package unnamed;

import android.view.View;

final class SetGoneRunnable implements Runnable {
  private HideViewRunnable hideRunnable;

  SetGoneRunnable(HideViewRunnable hideRunnable) {
    this.hideRunnable = hideRunnable;
  }

  @Override
  public void run() {
    hideRunnable.view.setVisibility(View.GONE);
  }
}
