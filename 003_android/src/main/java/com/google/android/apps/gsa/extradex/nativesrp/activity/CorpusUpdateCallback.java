/*
 * Applies service updates to the corpus selector. One event sets bar visibility. Another replaces
 * the corpora, selection and order, then rebuilds the bar and reapplies its current visibility so
 * the selection is synced to the new views.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.os.Bundle;
import android.util.SparseIntArray;

import com.google.android.apps.gsa.search.core.Corpus;
import com.google.android.apps.gsa.search.shared.service.ServiceEventCallback;

class CorpusUpdateCallback extends ServiceEventCallback {

    final CorpusSelectorPresenter presenter;

    CorpusUpdateCallback(CorpusSelectorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onServiceEvent(int event, Bundle data) {
        if (event == 36) {
            // Show or hide the corpus selector bar.
            boolean showCorpusBar = data.getBoolean("ShowCorpusBar");
            // A bundle without ShowCorpusBar reads as false and hides the bar.
            presenter.setCorpusBarShown(showCorpusBar);
        } else if (event == 17) {
            // Update the list of corpora.
            data.setClassLoader(getClass().getClassLoader());
            // The class loader set just above lets the Corpus parcelables be unmarshalled.
            presenter.corpora = data.getParcelableArrayList("UpdateCorpora");
            presenter.selectedCorpus = data.containsKey("SelectedCorpus")
                    ? (Corpus) data.getParcelable("SelectedCorpus")
                    : null;

            int[] corpusOrderArr = data.getIntArray("UpdateCorporaOrder");
            final CorpusSelectorPresenter presenter = this.presenter;

            // An absent or empty array clears the order, so the next rebuild shows all corpora
            // unsorted.
            if (corpusOrderArr == null || corpusOrderArr.length == 0) {
                presenter.corpusOrder = null;
            } else {
                // The order array is reused and cleared. Each type maps to its index plus one, so
                // 0, which SparseIntArray returns for a missing key, means unlisted. For example,
                // [5, 2] gives {5:1, 2:2}, and a repeated type keeps its last position.
                if (presenter.corpusOrder == null) {
                    presenter.corpusOrder =
                            new SparseIntArray(corpusOrderArr.length);
                }
                presenter.corpusOrder.clear();
                for (int i = 0; i < corpusOrderArr.length; i++) {
                    presenter.corpusOrder.put(corpusOrderArr[i], i + 1);
                }
            }

            this.presenter.rebuildCorpusViews();

            // Re-apply the current visibility to the rebuilt bar.
            this.presenter.setCorpusBarShown(this.presenter.corpusBarShown);
        }
    }
}
