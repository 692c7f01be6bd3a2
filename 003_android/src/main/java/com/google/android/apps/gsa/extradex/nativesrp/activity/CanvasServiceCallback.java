/*
 * Relays search service events to the canvas and the host's cards container. Two events hide or
 * show the container, and card data and result completion reach the canvas only when their query
 * matches the canvas's query. Every event then goes on to the base callback.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.apps.gsa.search.shared.nativesrpui.Canvas;
import com.google.android.apps.gsa.search.shared.service.ServiceEventCallback;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.base.Preconditions;

class CanvasServiceCallback extends ServiceEventCallback {

    final NativeSrpActivity host;

    private Canvas canvas;

    CanvasServiceCallback(NativeSrpActivity srpHost, Canvas sharedCanvas) {
        host = srpHost;
        canvas = sharedCanvas;
    }

    @Override
    public final void onServiceEvent(int event, Bundle data) {
        switch (event) {
            case 22:
                host.cardsContainer.setVisibility(View.INVISIBLE);

                canvas.initializeSrpContainer();
                break;

            case 31:
                host.cardsContainer.setVisibility(View.VISIBLE);
                break;

            case 20:
                if (readQuery(data)) {
                    byte[] cardsBytes = data.getByteArray("CanvasResult");
                    canvas.onCardsData(cardsBytes);
                }
                break;

            case 21:
                if (readQuery(data)) {
                    canvas.finalizeResults();
                }
                break;
        }
        super.onServiceEvent(event, data);
    }

    /**
     * Returns true when the canvas had no query yet or already holds the same query. In the first
     * case the canvas adopts the bundle's query. For example, a canvas holding the Query.EMPTY
     * instance takes any incoming query and returns true, while a different query returns false
     * and its event is ignored. A null bundle throws.
     */
    private boolean readQuery(Bundle data) {
        Preconditions.checkNotNull(data);

        // The class loader is set first so the Query parcelable in the bundle can be unmarshalled.
        data.setClassLoader(host.getContext().getClassLoader());
        Query query = data.getParcelable("CanvasQuery");

        boolean changed;
        if (canvas.getQuery() == Query.EMPTY) {
            canvas.setQuery(query);
            changed = true;
        } else {
            changed = canvas.getQuery().isSameQuery(query);
        }

        return changed;
    }

    @Override
    public final void setQuery(Query query) {
        // The canvas is updated first so that readQuery compares later events against this query.
        canvas.setQuery(query);
        super.setQuery(query);
    }
}
