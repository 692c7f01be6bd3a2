// Stand-in for the host's request to render one query's results to the attached client: its
// canvas events go to the client; refresh sends the reset (22) and reload the show (31) event;
// the render future completes when the results are finalised (21).
package com.google.android.apps.gsa.search.core.nativesrpui.request;

import android.os.Bundle;

import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.search.core.nativesrpui.api.ViewContainer;
import com.google.android.apps.gsa.search.core.service.ClientHolder;
import com.google.android.apps.gsa.search.core.state.NativeSrpUiState;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class RenderRequest extends ViewContainer {
    public final ClientHolder clientHolder;
    public final NativeSrpUiState uiState;
    public boolean firstResultShown;
    private final SettableFuture<Done> renderFuture = SettableFuture.create();

    RenderRequest(Query query, NativeSrpUiState uiState, ClientHolder clientHolder) {
        this.canvasQuery = query;
        this.uiState = uiState;
        this.clientHolder = clientHolder;
    }

    public static RenderRequest create(Query query, NativeSrpUiState uiState, ClientHolder clientHolder) {
        return new RenderRequest(query, uiState, clientHolder);
    }

    @Override
    public void onFirstResult() {
        firstResultShown = true;
    }

    @Override
    public void sendEvent(int event, Bundle params) {
        if (clientHolder.hasClient()) {
            clientHolder.client.sendEvent(event, params);
        }
        if (event == 21) {
            renderFuture.set(Done.DONE);
        }
    }

    public ListenableFuture getRenderFuture() {
        return renderFuture;
    }

    @Override
    public void refresh() {
        sendEvent(22, null);
    }

    @Override
    public ListenableFuture reload() {
        sendEvent(31, null);
        return Done.DONE_FUTURE;
    }
}
