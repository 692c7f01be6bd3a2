/*
 * Geometry helper that merges recognition bounding boxes into one Rect.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.graphics.Rect;

import com.google.android.libraries.sense.data.RecognitionResult;

import java.util.List;

public class RecognitionUtils {
    /** Returns the smallest rectangle enclosing all result boxes; an empty list gives an empty rect. */
    public static Rect unionBounds(List<RecognitionResult> recognitions) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        boolean firstRecognition = true;
        // A null list or a null box throws NullPointerException.
        for (RecognitionResult recognition : recognitions) {
            Rect nodeBounds = recognition.box;
            // Seeding from the first box keeps the zero start values out of the min and max.
            // Without it, a single box at (10,20)-(30,40) would grow to include the origin.
            if (firstRecognition) {
                left = nodeBounds.left;
                top = nodeBounds.top;
                right = nodeBounds.right;
                bottom = nodeBounds.bottom;
                firstRecognition = false;
            } else {
                // Example: (10,20,30,40) followed by (5,25,35,38) gives (5,20,35,40).
                left = Math.min(nodeBounds.left, left);
                top = Math.min(nodeBounds.top, top);
                right = Math.max(nodeBounds.right, right);
                bottom = Math.max(nodeBounds.bottom, bottom);
            }
        }
        return new Rect(left, top, right, bottom);
    }
}
