/*
 * Orders corpora for the corpus bar: type 0 comes first, and the rest follow their position in the
 * presenter's corpus order.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.search.core.Corpus;
import com.google.common.base.Preconditions;

import java.util.Comparator;

class CorpusComparator implements Comparator {

    final CorpusSelectorPresenter presenter;

    CorpusComparator(CorpusSelectorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Corpus left = (Corpus) o1;
        Corpus right = (Corpus) o2;

        int delta;
        if (left.corpusType == 0 && right.corpusType == 0) {
            delta = 0;
        } else if (left.corpusType == 0) {
            delta = -1;
        } else if (right.corpusType == 0) {
            delta = 1;
        } else {
            // Throws NullPointerException if two non-zero types are compared while no order is
            // set.
            Preconditions.checkNotNull(presenter.corpusOrder);
            int leftOrder = presenter.corpusOrder.get(left.corpusType);
            // Positions are 1-based, so 0 means the type is missing from the order, and such a
            // type is pushed back as 100. For example, positions 2 and missing give 2 - 100 = -98,
            // so the listed corpus sorts first.
            if (leftOrder == 0) {
                leftOrder = 100;
            }
            int rightOrder = presenter.corpusOrder.get(right.corpusType);
            if (rightOrder == 0) {
                rightOrder = 100;
            }
            delta = leftOrder - rightOrder;
        }
        return delta;
    }
}
