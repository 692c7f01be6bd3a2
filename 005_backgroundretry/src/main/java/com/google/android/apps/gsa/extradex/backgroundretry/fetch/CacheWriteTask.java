package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Task to write SearchResult to cache. */
  public final class CacheWriteTask extends a.b.a.a_2 {
    private final d.a.a_2 executorProvider;
    private final d.a.a_2 queueProvider;
    private final a.b.d_2 serviceFuture;
    private final a.b.d_2 contextFuture;
    private final a.b.d_2 blobFuture;

    public CacheWriteTask(d.a.a_2 executorProvider,
        d.a.a_2 queueProvider,
        a.b.d_2 serviceFuture,
        a.b.d_2 contextFuture,
        a.b.d_2 blobFuture) {
      super(queueProvider, a.b.b.b.H(CacheWriteTask.class));
      this.executorProvider = executorProvider;
      this.queueProvider = queueProvider;
      this.serviceFuture = serviceFuture;
      this.contextFuture = contextFuture;
      this.blobFuture = blobFuture;
    }

    /**
     * The futures passed here must stay in this order. CacheWriteContinuation reads the combined
     * list by index as queue, context and blob.
     */
    @Override
    protected final ListenableFuture a(a.b.b.a_2 p0) {
      return Futures
          .transformAsync(Futures.allAsList(serviceFuture.ib(), contextFuture.ib(), blobFuture.ib()),
              new CacheWriteContinuation(this, p0),
              (Executor) executorProvider.get());
    }
  }
