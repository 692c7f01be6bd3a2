package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.Done;
import com.google.android.apps.gsa.search.core.stream.StreamResponseHandler;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protos.search.common.api.stream.StreamResponse;

import java.util.concurrent.atomic.AtomicReference;

public class CanvasResultObserver implements c.a.d.e {
    final SettableFuture resultFuture = SettableFuture.create();
    final AtomicReference pendingResult = new AtomicReference<>();
    final AtomicReference clientRef = new AtomicReference<>();
    private final StreamResponseHandler resultHandler;

    CanvasResultObserver(StreamResponseHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Each response goes straight to the handler as it arrives.
     */
    public final void au(Object object) {
        StreamResponse response = (StreamResponse) object;
        this.resultHandler.onResponse(response);
    }

    /**
     * clientRef is read at failure time, so the last value stored is used, or null if none was.
     */
    public final void b(Throwable error) {
        // The handler gets the failure before the future fails and the handler finishes.
        this.resultHandler.error = error;
        this.resultHandler.errorMetadata = (c.a.ak) this.clientRef.get();
        this.resultFuture.setException(error);
        this.resultHandler.finish();
    }

    /**
     * The order is the reverse of b: the handler finishes first, then the future completes with
     * Done.DONE.
     */
    public final void xR() {
        this.resultHandler.finish();
        this.resultFuture.set(Done.DONE);
    }
}
