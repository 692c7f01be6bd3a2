/*
 * Orders AnnotationResult objects by their float score, highest first; other object types fail the
 * casts with ClassCastException.
 */
package com.google.android.libraries.sense.data;

import java.util.Comparator;

final class AnnotationScoreComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        AnnotationResult a = (AnnotationResult)o1;
        AnnotationResult b = (AnnotationResult)o2;
        // Arguments are swapped, so higher scores sort first.
        return Float.compare(b.score.floatValue(), a.score.floatValue());
    }
}
