/*
 * Drawing surface that SelectionManager drives: it receives results, highlights, overlay rects and
 * bitmaps, and supplies the bounds and padding used to clip the selection rect. setTouchListener
 * connects its gestures back to a TouchListener.
 */
package com.google.android.libraries.sense.highlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.sense.data.RecognitionGroup;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.log.RotatedRect;

import java.util.List;

/** Interface for the view components of the selection engine. */
public interface SelectionView {
  /**
   * SelectionManager passes null when annotations are hidden.
   */
  void setOverlayRects(List<RotatedRect> overlayRects);

  void clearHighlights();

  /**
   * SelectionManager passes its own animated flag. Pending highlights pass false for both
   * flags.
   */
  void showHighlights(List<RecognitionGroup> groups, boolean animated, boolean isSelectionHighlight);

  void showSelectedResult(RecognitionResult selection, Point point);

  void showSelectionBox();

  void setTouchListener(TouchListener listener);

  void setResults(SparseArray<RecognitionResult> results);

  /**
   * SelectionManager calls this on a tap miss, passing null for the runnable.
   */
  void animateToPoint(Point start, Runnable runnable);

  /**
   * Used together with getViewBounds to inset and clip text selection rects.
   */
  int getHighlightPadding();

  Rect getViewBounds();

  Context getContext();

  void reset();

  void showBitmap(Bitmap bitmap);
}
