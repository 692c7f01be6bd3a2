/*
 * Guava Ordering used to rank recognition results, so Ordering methods such as max and sortedCopy
 * work on it directly.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.common.collect.Ordering;

/** Orders results by confidence, then bottom edge, then sort key; nulls come first. */
final class RecognitionResultComparator extends Ordering<RecognitionResult> {
    RecognitionResultComparator() {
    }

    @Override
    public final int compare(RecognitionResult left, RecognitionResult right) {
        int result;
        if (left == null && right == null) {
            result = 0;
        } else if (left == null) {
            result = -1;
        } else if (right == null) {
            result = 1;
        } else {
            // Integer compareTo avoids subtraction overflow. Example: confidences 5 and 7 give -1.
            // With equal confidences and bottoms 80 and 100, the result is also -1, so the smaller
            // bottom value sorts first.
            result = Integer.valueOf(left.confidence).compareTo(Integer.valueOf(right.confidence));
            if (result == 0) {
                Integer valueOf = Integer.valueOf(left.box.bottom);
                result = valueOf.compareTo(Integer.valueOf(right.box.bottom));
                // Sort keys decide only when confidence and bottom both tie; equal keys give 0.
                if (result == 0) {
                    valueOf = Integer.valueOf(left.sortKey);
                    return valueOf.compareTo(Integer.valueOf(right.sortKey));
                }
            }
        }
        return result;
    }
}
