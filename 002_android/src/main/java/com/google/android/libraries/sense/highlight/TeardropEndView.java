package com.google.android.libraries.sense.highlight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.sense.data.RecognitionGroup;
import com.google.android.libraries.sense.log.RotatedRect;

/** Displays a view that points to the lower right corner location of a text selection. */
class TeardropEndView extends TeardropOverlay {

  TeardropEndView(Context context, FrameLayout parent) {
    super(context, parent, R.layout.view_teardrop_end);
  }

  /** Re-positions the teardrop to be near the lower right corner of the selection area. */
  final void layoutForRegion(RecognitionGroup region, int marginInPixels) {
    RotatedRect rotatedBounds = region.bounds;

    Rect rect = rotatedBounds.rect;
    float angle = rotatedBounds.rotation;
    // The origin is the view's top-left corner, placed margin pixels below and right of the
    // selection's bottom-right corner.
    int originX = rect.right + marginInPixels;
    int originY = rect.bottom + marginInPixels;
    // The endpoint sits one pixel inside the right edge of the selection.
    int endPointX = rect.right - 1;
    int endPointY = rect.centerY();

    // Both points rotate about the selection's center, so the teardrop turns with a rotated
    // selection. A zero angle keeps the unrotated values.
    if (!RotatedRect.isSameAngle(angle, 0f)) {
      Matrix rotation = new Matrix();
      rotation.setRotate(angle, rect.exactCenterX(), rect.exactCenterY());

      // Note, must use mapPoints with a float[], not mapRect or mapVectors.
      float[] points = new float[] {originX, originY};
      rotation.mapPoints(points);
      // Math.rint rounds halves to even, so 10.5 becomes 10.
      originX = (int) Math.rint(points[0]);
      originY = (int) Math.rint(points[1]);

      points[0] = endPointX;
      points[1] = endPointY;
      rotation.mapPoints(points);
      endPointX = (int) Math.rint(points[0]);
      endPointY = (int) Math.rint(points[1]);
    }

    // Store the offset as a delta w.r.t. the teardrop origin.
    offset.set(endPointX - originX, endPointY - originY);
    super.setPosition(originX, originY);
  }

  /** Stores the location of the pinned end of the end teardrop in {@code point}. */
  @Override
  final void readPosition(Point point) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    // Note that this adds the offset + the left/top margin; we don't adjust for center scale.
    point.x = params.leftMargin + offset.x;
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
    // For example, a width of 40 at x=100 with offset.x of -5 gives 100-20-5=75.
    point.x = x - params.width / 2 + offset.x;
    point.y = y - params.height / 2 + offset.y;
  }

  @Override
  final void setScale(float scale) {
    // Scale around the top-left corner of the view.
    view.setPivotX(0);
    view.setPivotY(0);
    super.setScale(scale);
  }
}
