/*
 * Feeds search result components into the host's cards container. For a new result set it clears
 * the container and scrolls to the top, then appends each component's root view, and tells the
 * service when the results are done.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.view.View;

import com.google.android.libraries.canvas.CardsContainer;
import com.google.android.libraries.componentview.api.external.EmbeddableComponent;

class SrpContainerCallbacks extends SrpResponseListener {

    final NativeSrpActivity host;

    SrpContainerCallbacks(NativeSrpActivity srpHost) {
        host = srpHost;
    }

    @Override
    public void initializeSrpContainer() {
        host.cardsContainer.removeAllViews();
        host.scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void handleSrpResponse(EmbeddableComponent component) {
        CardsContainer cardsContainer = host.cardsContainer;
        View cardView = component.getComponentRootView();

        cardsContainer.prepareCardView(cardView);
        cardsContainer.addView(cardView);
    }

    @Override
    public void handleSrpResponseDone() {
        // The completion event is dropped when the service is not connected.
        if (host.searchService.isConnected()) {
            host.searchService.sendClientEvent(33, null);
        }
    }
}
