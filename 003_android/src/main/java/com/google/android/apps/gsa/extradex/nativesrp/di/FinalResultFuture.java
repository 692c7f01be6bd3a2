package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;

import java.util.List;
import java.util.concurrent.Executor;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;

/**
 * Sends the built request for the query on the channel and yields the CanvasResultObserver that
 * receives the streamed responses.
 */
public final class FinalResultFuture extends a.b.a.a_2<CanvasResultObserver> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2 queryProvider;
  private final a.b.d_2 channelProvider;
  private final a.b.d_2 resultsProvider;
  private final a.b.d_2 prefetchProvider;
  private final a.b.d_2 observerFactoryProvider;

  public FinalResultFuture(d.a.a_2 executorSupplier, d.a.a_2 executor, a.b.d_2 queryProvider,
      a.b.d_2 channelProvider, a.b.d_2 resultsProvider, a.b.d_2 prefetchProvider,
      a.b.d_2 observerFactoryProvider) {
    super(executor, a.b.b.b.H(FinalResultFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.queryProvider = queryProvider;
    this.channelProvider = channelProvider;
    this.resultsProvider = resultsProvider;
    this.prefetchProvider = prefetchProvider;
    this.observerFactoryProvider = observerFactoryProvider;
  }

  @Override
  protected final ListenableFuture<CanvasResultObserver> a(a.b.b.a_2 trace) {
    // Index 0 is the query, 1 the channel, 2 the request, 3 the prefetch step (waited for only)
    // and 4 the observer.
    return Futures.transformAsync(
        Futures.allAsList(
            new ListenableFuture[] {
              this.queryProvider.ib(), this.channelProvider.ib(), this.resultsProvider.ib(),
              this.prefetchProvider.ib(), this.observerFactoryProvider.ib()
            }),
        new AsyncFunction() {
          public final ListenableFuture apply(Object obj) {
            List<Object> list = (List) obj;
            trace.aqC();
            try {
              // No certificate input reaches this step, so no Cookie header is added here; the
              // channel already carries X-Android-Cert.
              return Futures.immediateFuture(MothershipRequests.sendRequest(
                  (Query) list.get(0), (c.a.ai) list.get(1), (MothershipRequest) list.get(2),
                  Optional.fromNullable(null),
                  (CanvasResultObserver) list.get(4)));
            } finally {
              trace.aqD();
            }
          }
        },
        (Executor) this.executorSupplier.get());
  }
}
