/*
 * Fades a view to fully transparent over 200 ms, then hands it to SetGoneRunnable to hide it.
 */
package unnamed;

import android.view.View;

final class HideViewRunnable implements Runnable {
  final View view;

  HideViewRunnable(View v) {
    view = v;
  }

  @Override
  public void run() {
    view.animate().alpha(0f).setDuration(200)
        .withEndAction(new SetGoneRunnable(this)).start();
  }
}
