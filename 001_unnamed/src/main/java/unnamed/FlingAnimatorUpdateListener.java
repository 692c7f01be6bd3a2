package unnamed;

import android.animation.ValueAnimator;

final class FlingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private FlingGestureListener gesture;

  FlingAnimatorUpdateListener(FlingGestureListener gesture) {
    this.gesture = gesture;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    if(gesture.scroller != null) {
      gesture.scroller.computeScrollOffset();
      int currX = gesture.scroller.getCurrX();
      int currY = gesture.scroller.getCurrY();
      // Zero last positions mark the first tick, which only records the start point. Positions may
      // be negative, as the fling is unbounded. Later ticks scroll by the change since the previous
      // tick; for example, last 100 and current 130 scroll by 30.
      if(gesture.lastScrollX != 0 || gesture.lastScrollY != 0) {
        gesture.scrollBy((float)(currX - gesture.lastScrollX), (float)(currY - gesture.lastScrollY));
      }

      gesture.lastScrollX = gesture.scroller.getCurrX();
      gesture.lastScrollY = gesture.scroller.getCurrY();
    }

  }
}
