package com.google.android.libraries.sense.highlight;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.googlequicksearchbox.R;

/** Displays a {@link View} that points to a corner of a text selection. */
abstract class TeardropOverlay {
  /** The view with endpoint. */
  public final View view;
  /** Location signed offset from this view to the teardrop line. */
  public final Point offset = new Point();
  /** The margin slop for touch inputs. */
  public final int hitSlop;

  /**
   * Mirrors whether the view is VISIBLE. It starts false to match the GONE state set in the
   * constructor, and hitTest rejects every point while it is false.
   */
  private boolean visible;

  TeardropOverlay(Context context, FrameLayout parent, int layoutId) {
    view = View.inflate(context, layoutId, null);
    parent.addView(view);
    // Starts hidden, so nothing is drawn or hit-tested until setVisible(true).
    view.setVisibility(View.GONE);

    int teardropDiameter = context.getResources().getDimensionPixelSize(R.dimen.teardrop_diameter);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(teardropDiameter, teardropDiameter);
    view.setLayoutParams(params);

    // Ensure that the hit target dimensions are at least hit_target_minimum_diameter,
    // if that's > teardropDiameter (add an invisible margin around the view).
    int minimumDiameter =
        context.getResources().getDimensionPixelSize(R.dimen.hit_target_minimum_diameter);
    // Slop is added on each side. For example, a width of 20 and a minimum of 48 give 14 per side,
    // 48 in total. An odd difference loses a pixel: 21 gives 13.
    hitSlop = params.width < minimumDiameter ? (minimumDiameter - params.width) / 2 : 0;
  }

  /** Updates the scale of the teardrop. */
  void setScale(float scale) {
    view.setScaleX(scale);
    view.setScaleY(scale);
  }

  /** Updates the layout position of the teardrop view. */
  final void setPosition(int left, int top) {
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
    layoutParams.leftMargin = left;
    layoutParams.topMargin = top;
    view.requestLayout();
  }

  /**
   * Returns true if (x,y) in this view's layout bounds, considering our invisible {@link #hitSlop}
   * margin.
   */
  final boolean hitTest(int x, int y) {
    boolean isInBounds = true;
    if (!visible) {
      isInBounds = false;
    } else {
      // Check against our layout params rather than the currently-visible position.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
      // Right and bottom edges are exclusive. Bounds come from margins and layout size, so scaling
      // the view does not change the hit area.
      if (x < params.leftMargin - hitSlop
          || x >= params.leftMargin + params.width + hitSlop
          || y < params.topMargin - hitSlop
          || y >= params.topMargin + params.height + hitSlop) {
        isInBounds = false;
      }
    }

    return isInBounds;
  }

  /** Sets this view to be visible or gone. */
  final void setVisible(boolean visible) {
    // Skipped when unchanged, so repeated calls do not touch the view.
    if (this.visible != visible) {
      this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
      this.visible = visible;
    }
  }

  /** Sets {@code position} to the position of the active corner of this view. */
  abstract void readPosition(Point position);

  /** Sets {@code point} to the view's offset position, based on ({@code x, y}). */
  abstract void positionAround(Point point, int x, int y);
}
