/*
 * Orders recognition results by ascending sortKey. Integer.compare cannot overflow the way
 * subtracting the keys could, and any other object type throws ClassCastException.
 */
package com.google.android.libraries.sense.data;

import java.util.Comparator;

final class SortKeyComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {

        RecognitionResult a = (RecognitionResult) o1;
        RecognitionResult b = (RecognitionResult) o2;

        return Integer.compare(a.sortKey, b.sortKey);
    }
}
