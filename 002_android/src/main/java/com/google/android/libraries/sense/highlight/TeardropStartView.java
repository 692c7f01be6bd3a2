package com.google.android.libraries.sense.highlight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.sense.data.RecognitionGroup;
import com.google.android.libraries.sense.log.RotatedRect;

/** Displays a view that points to the lower left corner location of a text selection. */
class TeardropStartView extends TeardropOverlay {

  TeardropStartView(Context context, FrameLayout parent) {
    super(context, parent, R.layout.view_teardrop_start);
  }

  /** Re-positions the teardrop to be near the lower left corner of the selection area. */
  final void layoutForRegion(RecognitionGroup region, int marginInPixels) {
    RotatedRect rotatedBounds = region.bounds;

    Rect rect = rotatedBounds.rect;
    float angle = rotatedBounds.rotation;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    // Puts the view's right edge margin pixels left of the selection's left edge. The width is the
    // diameter set in the constructor.
    int originX = rect.left - marginInPixels - params.width;
    int originY = rect.bottom + marginInPixels;
    // The endpoint sits one pixel inside the left edge of the selection.
    int endPointX = rect.left + 1;
    int endPointY = rect.centerY();

    if (!RotatedRect.isSameAngle(angle, 0f)) {
      Matrix rotation = new Matrix();
      rotation.setRotate(angle, rect.exactCenterX(), rect.exactCenterY());

      // Note, must use mapPoints with a float[], not mapRect or mapVectors.
      float[] points = new float[] {originX, originY};
      rotation.mapPoints(points);
      originX = (int) Math.rint(points[0]);
      originY = (int) Math.rint(points[1]);

      points[0] = endPointX;
      points[1] = endPointY;
      rotation.mapPoints(points);
      endPointX = (int) Math.rint(points[0]);
      endPointY = (int) Math.rint(points[1]);
    }

    // Store the offset as a delta w.r.t. the teardrop's right edge.
    offset.set(endPointX - originX - params.width, endPointY - originY);
    super.setPosition(originX, originY);
  }

  /** Stores the location of the pinned end of the start teardrop in {@code point}. */
  @Override
  final void readPosition(Point point) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    // Note that this adds the offset + the left/top margin; we don't adjust for center scale.
    point.x = params.leftMargin + params.width + offset.x;
    point.y = params.topMargin + offset.y;
  }

  /**
   * Stores the offset that, when added to (x,y), will center the teardrop around {@code (x,y)}.
   *
   * <p>Stores adjusted location in the given {@code point}.
   */
  @Override
  final void positionAround(Point point, int x, int y) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    // Mirrors the end teardrop: half a width is added rather than subtracted.
    point.x = x + params.width / 2 + offset.x;
    point.y = y - params.height / 2 + offset.y;
  }

  @Override
  final void setScale(float scale) {
    // Scale around the top-right corner of the view.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    // Pivots on the top-right corner, the one nearest the selection, so that corner stays put
    // while scaling.
    view.setPivotX(params.width);
    view.setPivotY(0);
    super.setScale(scale);
  }
}
