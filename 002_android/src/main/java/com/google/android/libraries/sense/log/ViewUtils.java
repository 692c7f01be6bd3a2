/*
 * Helpers for views and bitmaps: replaying a ripple at a point, estimating a region's brightness
 * from up to three pixel rows, and growing a rect within a clip.
 */
package com.google.android.libraries.sense.log;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.view.View;


import com.google.common.base.Preconditions;

public abstract class ViewUtils {
  /**
   * Needs a RippleDrawable background, else IllegalArgumentException. jumpToCurrentState ends any
   * running animation before the hotspot is set to a square of side 2 × radius around (x, y). A
   * non-null runnable runs on the main thread 300 ms later.
   */
  public static void pressRipple(View view, int x, int y, int radius, Runnable runnable) {
    Preconditions.checkArgument(view.getBackground() instanceof RippleDrawable);
    RippleDrawable rippleDrawable = (RippleDrawable) view.getBackground();
    rippleDrawable.jumpToCurrentState();
    rippleDrawable.setHotspotBounds(x - radius, y - radius, x + radius, y + radius);
    // Force ripple effect to start
    boolean isPressed = view.isPressed();
    view.setPressed(true);
    // The view ends in its earlier pressed state.
    view.setPressed(isPressed);

    if (runnable != null) {
      MainHandler.postDelayed(runnable, 300L);
    }
  }

  /**
   * Averages the top row, the rounded centre row and the bottom row, full width, ignoring rect's
   * left and right. For top 10 and bottom 11 the centre rounds to 10, equal to top, so it is
   * skipped and rows 10 and 11 are used.
   */
  public static float averageBrightness(Bitmap bitmap, Rect rect) {
    float[] brightnesses = new float[3];
    brightnesses[0] = ViewUtils.rowBrightness(bitmap, rect.top);
    int count = 1;
    int centerY = (int) Math.rint(rect.exactCenterY());
    if (centerY != rect.top) {
      count = 2;
      brightnesses[1] = ViewUtils.rowBrightness(bitmap, centerY);
    }
    if (centerY != rect.bottom) {
      brightnesses[count++] = ViewUtils.rowBrightness(bitmap, rect.bottom);
    }
    float totalBrightness = 0.0f;
    for (int i = 0; i < count; ++i) {
      totalBrightness += brightnesses[i];
    }
    return totalBrightness / (float) count;
  }

  /**
   * Mean luminance of one row, from 0 to 255, over every pixel, alpha ignored. An empty bitmap
   * gives 0; y outside 0 to height − 1 throws IndexOutOfBoundsException.
   */
  public static float rowBrightness(Bitmap bitmap, int y) {
    int w;
    int h = bitmap.getHeight();
    if (h > 0 && (w = bitmap.getWidth()) > 0) {
      if (y >= h || y < 0) {
        throw new IndexOutOfBoundsException();
      }
      float brightness = 0.0f;
      for (int x = 0; x < w; ++x) {
        int pixel = bitmap.getPixel(x, y);
        float r = Color.red(pixel);
        float g = Color.green(pixel);
        float b = Color.blue(pixel);
        // Relative luminance with Rec. 709 coefficients
        brightness += 0.2126f * r + 0.7152f * g + 0.0722f * b;
      }
      return brightness / (float) w;
    }
    return 0.0f;
  }

  /**
   * Returns a new rect and leaves bounds unchanged. Bounds (10,10,20,20) with inset 10 and clip
   * (0,0,25,25) gives (0,0,25,25). With no overlap, intersect leaves r at the grown bounds.
   */
  public static Rect insetAndClip(Rect bounds, Rect clip, int inset) {
    Rect r = new Rect(bounds);
    r.inset(-inset, -inset);
    r.intersect(clip);
    return r;
  }
}
