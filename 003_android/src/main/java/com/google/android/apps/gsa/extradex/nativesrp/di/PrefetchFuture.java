/*
 * Turns the completion of the future from resultsProvider.ib() into a Done.DONE signal.
 * Futures.transformAsync waits for that future, runs the step on the Executor that
 * executorSupplier.get() yields, and ignores the value it produced. If that future fails, the
 * failure passes through unchanged and the step never runs.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.Done;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.Futures;

/**
 * Completes with Done.DONE once the request is built, so that the send waits for it.
 */
public final class PrefetchFuture extends a.b.a.a_2<Done> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2 resultsProvider;

  public PrefetchFuture(d.a.a_2 executorSupplier, d.a.a_2 executor, a.b.d_2 resultsProvider) {
    super(executor, a.b.b.b.H(PrefetchFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.resultsProvider = resultsProvider;
  }

  @Override
  protected final ListenableFuture<Done> a(a.b.b.a_2 trace) {
    return Futures.transformAsync(this.resultsProvider.ib(), new AsyncFunction() {
      public final ListenableFuture apply(Object request) {
        // aqD sits in a finally, so it follows aqC even if the step throws.
        trace.aqC();
        try {
          return Futures.immediateFuture(Done.DONE);
        } finally {
          trace.aqD();
        }
      }
    }, (Executor) this.executorSupplier.get());
  }
}
