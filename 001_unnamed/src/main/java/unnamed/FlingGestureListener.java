/*
 * Turns touch events into scroll, scale and tap calls that subclasses implement. Drags reach
 * scrollBy directly. A fling starts a Scroller and a ValueAnimator whose update listener reads the
 * scroller each frame and passes the change to scrollBy. Its end listener resets the scroller and
 * the shared last positions. A new touch down cancels any running fling before the detectors see
 * the event.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public abstract class FlingGestureListener
        implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
  private final ValueAnimator flingAnimator;
  int lastScrollX = 0;
  int lastScrollY = 0;
  Scroller scroller = null;
  private final AnimatorListenerAdapter scrollEndListener = new FlingAnimatorListener(this);
  private GestureDetector gestureDetector = null;
  private ScaleGestureDetector scaleDetector = null;

  public FlingGestureListener(Context context) {
    scroller = new Scroller(context);
    scaleDetector = new ScaleGestureDetector(context, this);
    gestureDetector = new GestureDetector(context, this);
    gestureDetector.setOnDoubleTapListener(this);
    // The animator only supplies frame ticks; its linear 0-to-1 values are never read, and
    // positions come from the scroller.
    flingAnimator = ValueAnimator.ofInt(0, 1);
    flingAnimator.setInterpolator(new LinearInterpolator());
    flingAnimator.addUpdateListener(new FlingAnimatorUpdateListener(this));
    flingAnimator.addListener(scrollEndListener);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      flingAnimator.cancel();
    }

    gestureDetector.onTouchEvent(event);
    // The gesture detector's result is ignored; only the scale detector's result decides whether
    // the touch is consumed.
    return scaleDetector.onTouchEvent(event);
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    return scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return scrollBy(distanceX, distanceY);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    scroller.forceFinished(true);
    // Velocities are negated to match onScroll's distances, which grow as the finger moves toward
    // smaller coordinates; the fling starts at the last event's point and is unbounded on both
    // axes.
    scroller.fling((int)e2.getX(), (int)e2.getY(), (int)(-velocityX), (int)(-velocityY), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
    flingAnimator.cancel();
    // The duration comes from the fling just computed, so the ticks stop when the scroller does.
    flingAnimator.setDuration(scroller.getDuration());
    flingAnimator.start();
    return true;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    return onDoubleTapAt(e.getX(), e.getY());
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    // Single taps are passed on only while no fling is moving; the method always returns false.
    if(scroller.isFinished()) {
      e.getX();
      e.getY();
      onSingleTapAt();
    }
    return false;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {
  }

  @Override
  public void onLongPress(MotionEvent e) {
  }

  public abstract boolean scrollBy(float dx, float dy);

  public abstract boolean scaleBy(float scaleFactor, float focusX, float focusY);

  public abstract boolean onDoubleTapAt(float x, float y);

  public abstract boolean onSingleTapAt();
}
