/*
 * Guava predicate for filtering recognition results.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.common.base.Predicate;

/** Accepts results with a non-negative confidence. */
final class RecognitionResultPredicate implements Predicate {
    RecognitionResultPredicate() {
    }

    public final boolean apply(Object recognition) {
        // Example: confidence 0 passes and -1 fails. An input that isn't a RecognitionResult
        // throws ClassCastException.
        return ((RecognitionResult) recognition).confidence >= 0;
    }
}
