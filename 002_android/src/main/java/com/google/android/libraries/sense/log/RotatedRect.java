/*
 * Pairs a Rect with a rotation in degrees. create stores the angle in normalized form. equals
 * needs equal rects and angles within a small tolerance.
 */
package com.google.android.libraries.sense.log;

import android.graphics.Rect;


import com.google.common.base.Preconditions;

public class RotatedRect {
  public final Rect rect;
  public final float rotation;

  public static RotatedRect create(Rect rect, float rotation) {
    return new RotatedRect(rect, RotatedRect.normalizeAngle(rotation));
  }

  // Maps angles above 180 degrees into the negative range.
  public static float normalizeAngle(float rotation) {
    // Angles above 360 throw IllegalArgumentException, while angles of 180 or less, negatives
    // included, pass unchanged; 270 becomes −90.
    Preconditions.checkArgument(rotation <= 360.0f);
    if (rotation > 180.0f) {
      rotation -= 360.0f;
    }
    return rotation;
  }

  /**
   * Both angles are normalized first and may differ by up to 0.1 degree: 359.95 becomes −0.05, so
   * it matches 0.
   */
  public static boolean isSameAngle(float first, float second) {
    first = RotatedRect.normalizeAngle(first);
    second = RotatedRect.normalizeAngle(second);
    return Math.abs(first - second) <= 0.1f;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RotatedRect other = (RotatedRect) o;
    return other.rect.equals(this.rect) && RotatedRect.isSameAngle(other.rotation, this.rotation);
  }

  /** Angles that equals takes as the same can differ in whole degrees, so only the rect counts. */
  @Override
  public int hashCode() {
    return this.rect.hashCode();
  }

  @Override
  public String toString() {
    return String.format("%s, %.5f", this.rect, Float.valueOf(this.rotation));
  }

  /**
   * Private, so create is the only way in and every stored angle is normalized.
   */
  private RotatedRect(Rect rect, float rotation) {
    this.rect = rect;
    this.rotation = rotation;
  }
}
