/*
 * When the fling animator ends, including after cancel, this stops the scroller and zeroes the
 * last positions, so the next fling's first tick only records its start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FlingAnimatorListener extends AnimatorListenerAdapter {
  private FlingGestureListener gesture;

  FlingAnimatorListener(FlingGestureListener gesture) {
    this.gesture = gesture;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    gesture.scroller.forceFinished(true);
    gesture.lastScrollX = 0;
    gesture.lastScrollY = 0;
  }
}
