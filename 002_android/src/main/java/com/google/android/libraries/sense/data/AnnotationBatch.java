/*
 * Holds an ordered list of annotation results and returns new lists with its leading entries.
 */
package com.google.android.libraries.sense.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnnotationBatch {

    private ArrayList results = new ArrayList();

    /**
     * A count of 0 or less returns an empty list, and a count above the size returns every entry;
     * the batch itself is not changed.
     */
    public final List takeFirst(int count) {
        ArrayList first = new ArrayList();

        AnnotationResult result;
        for(Iterator iterator = this.results.iterator(); iterator.hasNext() && count > 0; --count) {
            result = (AnnotationResult)iterator.next();
            first.add(result);
        }

        return first;
    }

    /** The top annotations are the first ones. */
    public final List<AnnotationResult> getTopAnnotations(int count) {
        return takeFirst(count);
    }
}
