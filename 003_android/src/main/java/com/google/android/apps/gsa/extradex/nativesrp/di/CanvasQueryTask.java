/*
 * Turns the query source's future into the canvas result: once that future yields a
 * CanvasResultObserver, the observer's resultFuture becomes this task's result. The scope's aqC
 * and aqD calls bracket the step that reads that future.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.Futures;

public final class CanvasQueryTask extends a.b.a.a_2 {
    private final a.b.d_2 querySource;
    private final d.a.a_2 executorProvider;
    private final d.a.a_2 monitorProvider;

    public CanvasQueryTask(d.a.a_2 executorProvider, d.a.a_2 monitorProvider, a.b.d_2 querySource) {
        // The second superclass argument is built from this class's Class object by a.b.b.b.H.
        super(monitorProvider, a.b.b.b.H(CanvasQueryTask.class));
        this.executorProvider = executorProvider;
        this.monitorProvider = monitorProvider;
        this.querySource = querySource;
    }

    @Override
    protected final ListenableFuture a(a.b.b.a_2 scope) {
        // The async step runs on executorProvider; monitorProvider goes to the superclass
        // constructor.
        return Futures.transformAsync(this.querySource.ib(), new AsyncFunction() {
            // Only the observer's resultFuture is handed back, so this task settles with Done.DONE
            // when the observer's stream completes, or with the error given to its onError.
            public final ListenableFuture fetchResult(CanvasResultObserver observer) {
                scope.aqC();
                try {
                    return observer.resultFuture;
                } finally {
                    // Because aqD sits in finally, it pairs with aqC even when the read throws, as
                    // a null observer would with a NullPointerException.
                    scope.aqD();
                }
            }

            public final ListenableFuture apply(Object observer) {
                // transformAsync calls apply with the source's value. A value that is not a
                // CanvasResultObserver throws ClassCastException here, which fails the returned
                // future.
                return fetchResult((CanvasResultObserver) observer);
            }
        }, (Executor) this.executorProvider.get());
    }
}
