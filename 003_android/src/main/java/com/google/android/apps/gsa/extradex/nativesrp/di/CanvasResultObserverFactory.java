/*
 * Builds a new CanvasResultObserver on every get. Each observer gets the StreamResponseHandler
 * that handlerProvider supplies at that moment.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.stream.StreamResponseHandler;

public final class CanvasResultObserverFactory implements a.a.d_2 {
    private final d.a.a_2 handlerProvider;

    @Override
    public final Object get() {
        return new CanvasResultObserver((StreamResponseHandler) this.handlerProvider.get());
    }

    public CanvasResultObserverFactory(d.a.a_2 handlerProvider) {
        this.handlerProvider = handlerProvider;
    }
}
