/*
 * GroupIterator walks recognition results in list order and yields RecognitionGroups. Each group
 * holds either one result or a run of following kind-1 results merged into one line. A merge is
 * tried only when the first result is not visual, merging is enabled and the list holds more than
 * one result. Rotated lines are compared in the text's own frame and their box is rotated back
 * afterwards. The index field is the cursor shared by next() and hasNext(), so callers must check
 * hasNext() before each next().
 */
package com.google.android.libraries.sense.data;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.libraries.sense.log.RotatedRect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class GroupIterator implements Iterator {

    final List results;
    final boolean mergeLines;
    /**
     * Index of the next unconsumed result; starts at 0 and ends at the list size.
     */
    private int index;

    GroupIterator(List results, boolean mergeLines) {
        this.results = results;
        this.mergeLines = mergeLines;
    }

    @Override
    public final Object next() {
        List groupResults = new ArrayList();
        RecognitionResult firstResult = (RecognitionResult)this.results.get(this.index);
        groupResults.add(firstResult);
        // Visual results and the no-merge case fall to the else branch, which returns a
        // single-member group and advances by one.
        if (!firstResult.isVisual() && this.mergeLines && this.results.size() > 1) {
            int i = this.index + 1;
            float rotation = RotatedRect.normalizeAngle(firstResult.rotation);
            int j;
            if (!RotatedRect.isSameAngle(rotation, 0.0F)) {
                // Rotated text: map the boxes into the line's unrotated frame so they can be compared axis-aligned.
                RectF bounds = new RectF(firstResult.box);
                Matrix m = new Matrix();
                // Corners are rotated about the box centre. minv, the inverse of
                // rotate-then-move-to-first-corner, then maps them into an axis-aligned frame with
                // that corner at the origin.
                float[] points = this.rectToPoints(bounds);
                m.setRotate(rotation, bounds.centerX(), bounds.centerY());
                m.mapPoints(points);
                Matrix m1 = new Matrix();
                Matrix minv = new Matrix();
                m1.setRotate(rotation);
                m1.postTranslate(points[0], points[1]);
                m1.invert(minv);
                minv.mapPoints(points);
                RectF lineBounds = new RectF();
                this.setRectFromPoints(points, lineBounds);

                for(j = i; j < this.results.size(); ++j) {
                    RecognitionResult nextResult = (RecognitionResult)this.results.get(j);
                    // Another kind ends the line, so the next call starts at it.
                    if (nextResult.kind != 1) {
                        break;
                    }

                    // Normalized angles more than 4 apart end the line; Matrix.setRotate takes
                    // degrees.
                    if (Math.abs(RotatedRect.normalizeAngle(nextResult.rotation) - rotation) > 4.0D) {
                        break;
                    }

                    // Each candidate gets the same rotate-then-invert mapping, so it shares the
                    // first box's frame.
                    RectF next = new RectF(nextResult.box);
                    float[] corners = this.rectToPoints(next);
                    m.setRotate(rotation, next.centerX(), next.centerY());
                    m.mapPoints(corners);
                    minv.mapPoints(corners);
                    this.setRectFromPoints(corners, next);
                    if (!this.isSameLine(lineBounds.left, lineBounds.top, lineBounds.width(), lineBounds.height(), next.left, next.top, next.width(), next.height())) {
                        break;
                    }

                    // Growing the line bounds means later candidates are tested against the whole
                    // line so far, not just its first word.
                    lineBounds.union(next);
                    groupResults.add(nextResult);
                }

                // m1 returns the line box to screen space. Its left-bottom and right-top corners
                // give the centre, and rotating by -rotation about that centre yields the
                // axis-aligned box that is rounded below.
                float[] corners = this.rectToPoints(lineBounds);
                m1.mapPoints(corners);
                float cx = corners[0] + (corners[4] - corners[0]) / 2.0F;
                float cy = corners[1] + (corners[5] - corners[1]) / 2.0F;
                m.setRotate(-rotation, cx, cy);
                m.mapPoints(corners);
                this.setRectFromPoints(corners, bounds);
                // j is the first result not taken, or the list size, so the next call starts
                // exactly there.
                this.index = j;
                return RecognitionGroup.create(new Rect((int) Math.rint(bounds.left), (int)Math.rint(bounds.top), (int)Math.rint(bounds.right), (int)Math.rint(bounds.bottom)), groupResults);
            } else {
                // Copied so that union does not change the first result's own box.
                Rect lineRect = new Rect(firstResult.box);

                for(j = i; j < this.results.size(); ++j) {
                    RecognitionResult nextResult = (RecognitionResult)this.results.get(j);
                    if (nextResult.kind != 1) {
                        break;
                    }

                    Rect next = nextResult.box;
                    if (!this.isSameLine((float)lineRect.left, (float)lineRect.top, (float)lineRect.width(), (float)lineRect.height(), (float)next.left, (float)next.top, (float)next.width(), (float)next.height())) {
                        break;
                    }

                    lineRect.union(next);
                    groupResults.add(nextResult);
                }

                this.index = j;
                return RecognitionGroup.create(lineRect, groupResults);
            }
        } else {
            ++this.index;
            return RecognitionGroup.create(firstResult.box, groupResults);
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.results.size();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    // Same line when the tops are close relative to the height and the combined width covers most of the joint span.
    private final boolean isSameLine(float l1, float t1, float w1, float h1, float l2, float t2, float w2, float h2) {
        // Example: heights 20 and 24 give tolerance 4.8, so tops 100 and 104 pass. Widths 50 at
        // left 0 and 40 at left 80 span 120, and 90/120 = 0.75 still counts as one line.
        boolean sameLine = Math.abs(t2 - t1) < 0.2 * Math.max(h1, h2);
        if (sameLine) {
            float l = Math.min(l1, l2);
            float r = Math.max(l1 + w1, l2 + w2);
            float pctIntersectH = (w1 + w2) / (r - l);
            sameLine = (double)pctIntersectH >= 0.75D;
        }

        return sameLine;
    }

    private final void setRectFromPoints(float[] points, RectF rect) {
        // Relies on the corner order from rectToPoints: left from point 0, top from point 1, right
        // from point 2, bottom from point 3.
        rect.set(points[0], points[3], points[4], points[7]);
    }

    private final float[] rectToPoints(RectF rect) {
        // Four x,y pairs in the order left-bottom, left-top, right-top, right-bottom.
        float[] array = new float[]{rect.left, rect.bottom, rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom};
        return array;
    }
}
