/*
 * Presents the corpus selector bar. It receives corpora, their order, the selection and bar
 * visibility through updateCallback, and rebuilds the bar's corpus views from that state. A chosen
 * corpus becomes a new query submitted to the client service. Visibility changes animate the bar
 * and notify registered listeners. Corpus views are inflated once per corpus identifier and reused
 * across rebuilds.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.gsa.legacyui.widget.CorpusBar;
import com.google.android.apps.gsa.legacyui.widget.CorpusSelector;
import com.google.android.apps.gsa.search.core.Corpus;
import com.google.android.apps.gsa.search.shared.service.ClientService;
import com.google.android.apps.gsa.search.shared.service.ServiceCallbackRegistry;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.googlequicksearchbox.R;
import com.google.common.base.Supplier;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CorpusSelectorPresenter implements CorpusSelector {

    final View rootView;
    final CorpusBar corpusBarView;
    private final ClientService service;
    private final Supplier queryProvider;

    /**
     * Last corpus list from the service. It is null until the first update, and rebuilds do
     * nothing while it is null.
     */
    List corpora;
    /**
     * Maps each corpus type to its 1-based position in the service's order; null when the last
     * update carried no order.
     */
    SparseIntArray corpusOrder;
    Corpus selectedCorpus;
    List listeners = new ArrayList();

    boolean corpusBarShown;
    int corpusTopMargin = 0;
    int corpusBarHeight;
    float corpusScrollOffset = 0f;

    /**
     * Inflated corpus views keyed by corpus identifier; entries are never removed, so each corpus
     * is inflated at most once per presenter.
     */
    Map viewCache = new HashMap();

    /**
     * Set by refresh() and cleared by the rebuild that calls onCorporaRefreshed. A refresh made
     * before corpora arrive or before the bar is ready is therefore reported by the next rebuild
     * that gets past those checks.
     */
    private boolean refreshPending;
    private final Comparator corpusComparator = new CorpusComparator(this);
    /**
     * Created in a field initializer, so it already exists when the constructor registers it.
     */
    final CorpusUpdateCallback updateCallback = new CorpusUpdateCallback(this);

    public CorpusSelectorPresenter(View view,
            CorpusBar corpusBar, ServiceCallbackRegistry serviceState,
            ClientService clientService, Supplier queryProvider) {
        rootView = view;
        corpusBarView = corpusBar;
        service = clientService;
        this.queryProvider = queryProvider;

        serviceState.register(updateCallback);
    }

    /**
     * Listeners are notified and the bar is animated only on an actual change. The selection sync
     * below runs on every call, but only once the bar is ready, which is why the update callback
     * calls this with the current value after a rebuild.
     */
    public final void setCorpusBarShown(boolean corpusBarShown) {
        if (this.corpusBarShown != corpusBarShown) {
            this.corpusBarShown = corpusBarShown;
            corpusBarView.setShown(corpusBarShown, true);

            for (CorpusBarVisibilityListener listener : (List<CorpusBarVisibilityListener>) listeners) {
                listener.onVisibilityChanged(corpusBarShown);
            }
        }

        if (corpusBarView.isReady()) {
            // When hidden, only the bar's selection is cleared; selectedCorpus is kept for the
            // next show.
            if (corpusBarShown && selectedCorpus != null) {
                corpusBarView.setSelectedCorpus(selectedCorpus);
            } else if (!corpusBarShown) {
                corpusBarView.setSelectedCorpus(null);
            }
        }
    }

    /** Refresh the current corpus selector with the last set list of corpora. */
    public final void refresh() {
        refreshPending = true;
        if (corpora != null) {
            rebuildCorpusViews();
        }
    }

    /** Sets the selected corpus to the specified corpus. */
    public final void setSelectedCorpus(Corpus corpus) {
        selectedCorpus = corpus;

        corpusBarView.setSelectedCorpus(selectedCorpus);

        // Builds on the current query from queryProvider, changing only its corpus and source;
        // corpus must not be null.
        Query query = ((Query) queryProvider.get()).withCorpus(corpus.identifier)
                .withSource("NativeSrpActivity", "and/gsa/srp");
        service.submitQuery(query);
    }

    public final void requestCorpusUpdate() {
        service.sendClientEvent(1, Bundle.EMPTY);
    }

    /**
     * Inflated without attaching, since rebuildCorpusViews adds the view to the bar's corpus
     * container itself; the container passed in must be a ViewGroup.
     */
    public final View inflateCorpusView(ViewGroup container) {
        return LayoutInflater.from(container.getContext())
                .inflate(container.getResources().getLayout(R.layout.corpus_selector), container, false);
    }

    /** Updates the corpus selector based on the current list of corpora. */
    final void rebuildCorpusViews() {
        boolean orderCoversCorpora = false;
        SparseIntArray corpusOrder = this.corpusOrder;

        if (corpusBarView != null && corpusBarView.isReady() && corpora != null) {
            corpusBarView.clearCorpora();

            List corpora = Lists.newArrayList();
            SparseIntArray currentOrder = this.corpusOrder;
            // Example: corpora of types 0, 21 and 7 with order {0:1, 7:2} use the order because of
            // type 7. An order that names only 0 and 21 falls back to the unsorted full list.
            if (currentOrder != null && this.corpora != null) {
                // The order is only used if it names a listed corpus other than 0 and 21.
                Set corpusTypes = new HashSet();
                for (Corpus corpus : (List<Corpus>) this.corpora) {
                    corpusTypes.add(corpus.corpusType);
                }
                for (int i = 0; i < currentOrder.size(); i++) {
                    int key = currentOrder.keyAt(i);
                    if (key != 0 && key != 21 && corpusTypes.contains(key)) {
                        orderCoversCorpora = true;
                        break;
                    }
                }
            }
            if (orderCoversCorpora && corpusOrder != null) {
                // We have a usable corpus order: filter the list and sort it.
                for (Corpus corpus : (List<Corpus>) this.corpora) {
                    // Types 0 and 21 and always-shown corpora are kept even when the order does
                    // not list them.
                    if (corpus.corpusType == 0 || corpus.corpusType == 21 || corpusOrder.get(corpus.corpusType) != 0
                            || corpus.isAlwaysShown()) {
                        corpora.add(corpus);
                    }
                }
                Collections.sort(corpora, corpusComparator);
            } else {
                // Without a usable order, every corpus is kept in the order the service sent.
                corpora.addAll(this.corpora);
            }

            if (corpora != null) {
                for (Iterator iterator = corpora.iterator(); iterator.hasNext();) {
                    Corpus corpus = (Corpus) iterator.next();
                    // Disabled corpora get no view, though any cached view for them stays in the
                    // cache.
                    if (corpus.isEnabled()) {
                        String id = corpus.identifier;
                        View corpusView = (View) viewCache.get(id);
                        if (corpusView == null) {
                            corpusView = inflateCorpusView((ViewGroup) corpusBarView);
                            viewCache.put(id, corpusView);
                        }
                        corpusBarView.bindCorpusView(corpus, corpusView);
                        corpusBarView.getCorpusContainer().addView(corpusView);
                    }
                }

                if (refreshPending) {
                    refreshPending = false;
                    corpusBarView.onCorporaRefreshed();
                }
            }
        }
    }
}
