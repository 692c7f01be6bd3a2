package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.libraries.componentview.api.external.EmbeddableComponent;

/**
 * Hears the canvas: a new result set starts, a card is ready, the result set is complete.
 */
public abstract class SrpResponseListener {
    public void initializeSrpContainer() {
    }

    public void handleSrpResponse(EmbeddableComponent component) {
    }

    public void handleSrpResponseDone() {
    }
}
