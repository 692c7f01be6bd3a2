/*
 * RecognitionGrouping exposes a comparator for results by sortKey and builds the iterator that
 * groups results into lines.
 */
package com.google.android.libraries.sense.data;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RecognitionGrouping {
    public static final Comparator sortKeyComparator = new SortKeyComparator();

    public static Iterator groupIterator(List results, boolean groupInLine) {
        return new GroupIterator(results, groupInLine);
    }
}
