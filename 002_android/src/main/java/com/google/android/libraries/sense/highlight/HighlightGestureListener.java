/*
 * Turns gestures on a highlight layout into listener calls: confirmed taps go straight to onTap,
 * and scrolls become onDrag calls only after beginDrag has set a drag mode.
 * HighlightLayout.onTouchEvent picks the mode on ACTION_DOWN (1 for the start handle, 2 for the
 * end handle, 3 for a free point). It calls endDrag on up, on cancel or when a second pointer
 * appears. While a drag runs, the parent may not intercept touches, and ending a drag asks the
 * listener for a redraw.
 */
package com.google.android.libraries.sense.highlight;

import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;


import com.google.common.base.Preconditions;

class HighlightGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HighlightLayout outer;
    GestureDetector detector;
    MotionEvent lastEvent;
    HighlightLayout highlightLayout;
    private boolean scrolling;
    private int activeHandle = 0;

    HighlightGestureListener(HighlightLayout outer, HighlightLayout teardropView, Context context) {
        this.outer = outer;
        this.highlightLayout = teardropView;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down keeps GestureDetector tracking the gesture, so it later reports
        // scrolls and confirmed taps.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (this.outer.listener != null) {
            this.outer.listener.onTap((int) e.getX(), (int) e.getY());
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent e, float dx, float dy) {
        // Scrolls outside a drag started by beginDrag return false, so HighlightLayout treats the
        // move as unhandled.
        if (!this.scrolling || this.activeHandle == 0) {
            return false;
        }
        int x = (int) e.getX();
        int y = (int) e.getY();
        Point snapPoint;
        switch (this.activeHandle) {
            case 1:
                snapPoint = new Point();
                // A handle drag passes the touch through positionAround, which fills snapPoint for
                // onDrag; mode 3 reports the raw point.
                this.highlightLayout.startHandle.positionAround(snapPoint, x, y);
                // The listener is used without a null check; beginDrag runs only after a non-null
                // listener accepted onSelectAt on down.
                this.outer.listener.onDrag(snapPoint.x, snapPoint.y);
                break;
            case 2:
                snapPoint = new Point();
                this.highlightLayout.endHandle.positionAround(snapPoint, x, y);
                this.outer.listener.onDrag(snapPoint.x, snapPoint.y);
                break;
            case 3:
                this.outer.listener.onDrag(x, y);
                break;
            default:
                // Any mode other than 1, 2 or 3 fails this state check with an exception.
                Preconditions.checkState(false);
                break;
        }
        return true;
    }

    final void beginDrag(int id) {
        this.scrolling = true;
        this.activeHandle = id;
        // Keeps an enclosing scroll container from taking the move events in the middle of a drag.
        this.highlightLayout.getParent().requestDisallowInterceptTouchEvent(true);
    }

    final void endDrag() {
        // Only the first endDrag after a drag acts; later calls find scrolling false and do
        // nothing. activeHandle is not cleared, so onScroll depends on this flag.
        if (this.scrolling) {
            this.highlightLayout.getParent().requestDisallowInterceptTouchEvent(false);
            this.scrolling = false;
            if (this.outer.listener != null) {
                this.outer.listener.onRedrawRequested();
            }
        }
    }
}
