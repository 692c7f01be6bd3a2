/*
 * Waits for the RenderRequest future from dataSource, then on the supplied executor sends event 31
 * to the request's client, if one is attached, and completes with Done. The monitor's aqC and aqD
 * calls bracket that notification, with aqD in a finally block so it runs even when sendEvent
 * throws.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.search.core.nativesrpui.request.RenderRequest;
import com.google.android.apps.gsa.search.core.service.ServiceClient;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class NativeSrpActionTask extends a.b.a.a_2 {
    private final d.a.a_2 executorProvider;
    private final d.a.a_2 monitorProvider;

    private final a.b.d_2 dataSource;

    public NativeSrpActionTask(d.a.a_2 executorProvider, d.a.a_2 monitorProvider, a.b.d_2 dataSource) {
        super(monitorProvider, a.b.b.b.H(NativeSrpActionTask.class));
        this.executorProvider = executorProvider;
        this.monitorProvider = monitorProvider;
        this.dataSource = dataSource;
    }

    /**
     * The async step runs on the executor from executorProvider; monitorProvider goes to
     * the superclass.
     */
    protected final ListenableFuture a(a.b.b.a_2 monitor) {
        // transformAsync runs the function only after dataSource.ib() succeeds; if that future
        // fails, the failure passes straight to the returned future and no client is notified.
        return Futures.transformAsync(this.dataSource.ib(), new AsyncFunction() {
            public final ListenableFuture apply(Object obj) {
                return notifyClient((RenderRequest) obj);
            }

            public final ListenableFuture notifyClient(RenderRequest request) {
                monitor.aqC();
                try {
                    ServiceClient client = request.clientHolder.client;
                    // A request with no client is not an error: the task still completes with
                    // Done.
                    if (client != null) {
                        client.sendEvent(31, null);
                    }
                    ListenableFuture result = Futures.immediateFuture(Done.DONE);
                    return result;
                } finally {
                    monitor.aqD();
                }
            }
        }, (Executor) this.executorProvider.get());
    }
}
