/*
 * Finds which recognition results lie under a touch point and ranks them. hitTest grows each
 * result's box by a fixed margin and tests the point against it, undoing the box's rotation first
 * when it has one. Each hit is wrapped with the touch point. sortCandidates then gives nested
 * boxes a depth, so a box inside another ranks above it, and orders hits by depth and then by
 * distance. Bounds, area and distance are computed on first use and cached on the candidate.
 */
package com.google.android.libraries.sense.hit;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.log.SenseLog;
import com.google.android.libraries.sense.log.RotatedRect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HitCandidate {
  // Largest area first.
  private static final Comparator areaComparator = new Comparator() {
    @Override
    public final int compare(Object object, Object object2) {
      float otherArea = ((HitCandidate) object2).getArea();
      return Float.compare(otherArea, ((HitCandidate) object).getArea());
    }
  };
  // Highest z first, then nearest to the touch point.
  private static final Comparator zThenDistanceComparator = new Comparator() {
    @Override
    public final int compare(Object object, Object object2) {
      int n = Float.compare(((HitCandidate) object2).zOrder, ((HitCandidate) object).zOrder);
      if (n == 0) {
        // Collections.sort is stable, so candidates tied on both z and distance keep their earlier
        // largest-area-first order.
        n = Float.compare(((HitCandidate) object).getDistance(), ((HitCandidate) object2).getDistance());
      }
      return n;
    }
  };
  private Rect bounds;
  /**
   * -1 marks a value as not yet computed; real distances, areas and depths are never negative, so
   * the getters' checks hold.
   */
  private float distance = -1.0f;
  private float area = -1.0f;
  float zOrder = -1.0f;
  public RecognitionResult result;
  private Point point;

  private HitCandidate(RecognitionResult recognitionResult, int x, int y) {
    this.result = recognitionResult;
    this.point = new Point(x, y);
  }

  /**
   * Returns the hits, possibly empty, ranked by sortCandidates; every value in results must be a
   * RecognitionResult.
   */
  public static List hitTest(SparseArray results, int x, int y) {
    SenseLog.verbose("SenseApp", "Hit testing for point (%d, %d)", x, y);
    ArrayList<HitCandidate> candidates = new ArrayList<HitCandidate>();
    boolean hit = false;
    for (int i = 0; i < results.size(); ++i) {
      RecognitionResult recognitionResult = (RecognitionResult) results.valueAt(i);
      float rotation = recognitionResult.rotation;
      Rect rect = new Rect();
      HitCandidate.computeExpandedBounds(recognitionResult, rect);
      if (!RotatedRect.isSameAngle(rotation, 0.0f)) {
        // Map the touch point into the rotated box's local coordinates.
        Matrix matrix = new Matrix();
        // Find where the expanded box's top-left corner lands after rotating about its centre;
        // that corner is the origin of the box's own axes.
        float[] points = new float[]{rect.left, rect.top};
        matrix.setRotate(rotation, rect.centerX(), rect.centerY());
        matrix.mapPoints(points);
        matrix = new Matrix();
        Matrix inverse = new Matrix();
        // Rotating and then moving to that corner maps box-local points to the screen, so the
        // inverse maps the touch point into the unrotated box.
        matrix.setRotate(rotation);
        matrix.postTranslate(points[0], points[1]);
        matrix.invert(inverse);
        points[0] = x;
        points[1] = y;
        inverse.mapPoints(points);
        hit = points[0] >= 0.0f && points[0] <= rect.width() && points[1] >= 0.0f && points[1] <= rect.height();
      } else {
        // Rotations within 0.1 degree of zero skip the matrix work.
        hit = rect.contains(x, y);
      }
      HitCandidate candidate = hit ? new HitCandidate(recognitionResult, x, y) : null;
      if (candidate == null) continue;
      SenseLog.verbose("SenseApp", "Adding candidate hit %s", candidate);
      candidates.add(candidate);
    }
    HitCandidate.sortCandidates(candidates);
    return candidates;
  }

  /**
   * Example: A contains B, and B contains C. Area order is A, B, C. A gets z 0 and raises B and C
   * to 1; then B, at 1, raises C to 2. The final order is C, B, A, and disjoint boxes all stay at
   * 0.
   */
  private static void sortCandidates(ArrayList list) {
    if (list.isEmpty()) {
      return;
    }
    Collections.sort(list, areaComparator);
    int i = 0;
    while (i < list.size()) {
      HitCandidate candidate = (HitCandidate) list.get(i);
      if (candidate.zOrder < 0.0f) {
        candidate.zOrder = 0.0f;
      }
      int j = i + 1;
      while (j < list.size()) {
        HitCandidate other = (HitCandidate) list.get(j);
        // A box contained in another one lies above it.
        if (candidate.getBounds().contains(other.getBounds()) && other.zOrder <= candidate.zOrder) {
          // Rect.contains also accepts equal bounds, so of two identical boxes the later one goes
          // one deeper.
          other.zOrder = candidate.zOrder + 1.0f;
        }
        ++j;
      }
      ++i;
    }
    Collections.sort(list, zThenDistanceComparator);
    if (SenseLog.isLoggable("SenseApp", 2)) {
      SenseLog.verbose("SenseApp", "Sorted candidate hit list, count: %d", list.size());
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        SenseLog.verbose("SenseApp", "Hit: %s", iterator.next());
      }
    }
  }

  /**
   * A 100 by 20 box has expanded bounds of 130 by 50, giving 6500.
   */
  public final float getArea() {
    float cached = this.area;
    if (cached < (float) 0) {
      Rect rect = this.getBounds();
      int width = rect.width();
      this.area = width * rect.height();
    }
    return this.area;
  }

  /**
   * Returns the cached Rect itself, so changing it changes later area and containment results.
   */
  public final Rect getBounds() {
    if (this.bounds == null) {
      this.bounds = new Rect();
      HitCandidate.computeExpandedBounds(this.result, this.bounds);
    }
    return this.bounds;
  }

  /**
   * Squared distance from the touch point to the unexpanded box, 0 when inside. Box (0,0,100,20)
   * and point (110,10): dx = 60 − 50 = 10, dy = 0, so 100.
   */
  public final float getDistance() {
    if (this.distance == -1.0f) {
      Rect rect = this.result.box;
      float dx = Math.max(Math.abs(rect.exactCenterX() - (float) this.point.x) - rect.width() / 2, 0.0f);
      float dy = Math.max(Math.abs(rect.exactCenterY() - (float) this.point.y) - rect.height() / 2, 0.0f);
      this.distance = dy * dy + dx * dx;
    }
    return this.distance;
  }

  /**
   * Returns 1 when first is null or this sortKey lies outside first..last inclusive; otherwise 3
   * if first and last are the same object, else 2.
   */
  public final int relationTo(RecognitionResult first, RecognitionResult last) {
    if (first == null || this.result.sortKey < first.sortKey || this.result.sortKey > last.sortKey) {
      return 1;
    }
    if (first == last) {
      return 3;
    }
    return 2;
  }

  @Override
  public String toString() {
    String text = String.valueOf(this.result.text);
    float distance = this.getDistance();
    float z = this.zOrder;
    float area = this.getArea();
    return new StringBuilder(text.length() + 76).append("text: ").append(text).append(", distance: ").append(distance).append(", z: ").append(z).append(", area: ").append(area).toString();
  }

  /**
   * Overwrites rect with the box grown by 15 on every side, the margin both hit testing and
   * getBounds use.
   */
  public static void computeExpandedBounds(RecognitionResult recognitionResult, Rect rect) {
    rect.set(recognitionResult.box);
    rect.inset(-15, -15);
  }
}
