// Stand-in for the host's interface of the canvas: it turns card data into card views and tells
// its listeners.
package com.google.android.apps.gsa.search.shared.nativesrpui;

import com.google.android.apps.gsa.extradex.nativesrp.activity.SrpResponseListener;
import com.google.android.apps.gsa.shared.search.Query;

public interface Canvas {
    void initializeSrpContainer();

    void onCardsData(byte[] cards);

    void finalizeResults();

    Query getQuery();

    void setQuery(Query query);

    byte[] saveCards();

    void restoreCards(byte[] cards);

    void addListener(SrpResponseListener listener);
}
