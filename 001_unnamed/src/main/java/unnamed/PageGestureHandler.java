/*
 * Follows one touch sequence: the down position is stored, a move turns into a drag only under the
 * listed conditions, and release either dismisses or resets. While dragging, the container follows
 * the finger and the callbacks get the distance.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

/**
 * Drags a fullscreen, unzoomed page up or down. Let go past a quarter of the screen it dismisses
 * the viewer; otherwise the page goes back.
 */
public final class PageGestureHandler implements View.OnTouchListener {
  private final ImageViewerPage page;
  private float downX;
  private float downY;
  private boolean dragging;

  public PageGestureHandler(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Measured from the last ACTION_DOWN, and not used on the down event itself.
    float distance = event.getRawY() - downY;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        downY = event.getRawY();
        dragging = false;
        // Not consuming the down lets the view's other handling see the gesture.
        return false;
      case MotionEvent.ACTION_MOVE:
        // The drag starts only past the touch slop and when mostly vertical: a move of 40 down and
        // 10 across counts, 10 down and 40 across does not.
        if (!dragging && page.isTouchLocked() && page.zoomScale == 1.0f && event.getPointerCount() == 1
            && Math.abs(distance) > ViewConfiguration.get(page.getContext()).getScaledTouchSlop()
            && Math.abs(distance) > Math.abs(event.getRawX() - downX)) {
          dragging = true;
        }
        if (dragging) {
          page.layoutContainer.setTranslationY(distance);
          page.callbacks.onDragProgress(Math.abs(distance));
        }
        return dragging;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (!dragging) {
          return false;
        }
        dragging = false;
        // With screenHeight 2000 the threshold is 500, so a release 600 away dismisses and one 300
        // away springs back.
        if (Math.abs(distance) > page.screenHeight / 4) {
          dismiss();
        } else {
          page.layoutContainer.setTranslationY(0.0f);
          page.callbacks.onDragProgress(0.0f);
        }
        return true;
      default:
        return dragging;
    }
  }

  /** Fades the page out, then tells the viewer it was dismissed. */
  void dismiss() {
    page.callbacks.onDragStart();
    new ViewFadeAnimation(page, false, page.getRootView(), new Runnable() {
      @Override
      public void run() {
        page.callbacks.onDismissed();
      }
    }).run();
  }
}
