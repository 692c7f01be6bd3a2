package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Task to read SearchResult from cache. */
  public final class CacheReadTask extends a.b.a.a_2 {
    private final d.a.a_2 executorProvider;
    private final d.a.a_2 queueProvider;
    private final a.b.d_2 serviceFuture;
    private final a.b.d_2 contextFuture;

    public CacheReadTask(d.a.a_2 executorProvider,
        d.a.a_2 queueProvider,
        a.b.d_2 serviceFuture,
        a.b.d_2 contextFuture) {
      super(queueProvider, a.b.b.b.H(CacheReadTask.class));
      this.executorProvider = executorProvider;
      this.queueProvider = queueProvider;
      this.serviceFuture = serviceFuture;
      this.contextFuture = contextFuture;
    }

    /**
     * The futures must stay in this order: CacheReadContinuation reads index 0 as TaskQueue and
     * index 1 as Context.
     */
    @Override
    protected final ListenableFuture a(a.b.b.a_2 p0) {
      return Futures
          .transformAsync(Futures.allAsList(serviceFuture.ib(), contextFuture.ib()),
              new CacheReadContinuation(this, p0),
              (Executor) executorProvider.get());
    }
  }
