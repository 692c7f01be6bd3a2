package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Task to deserialize a cached blob into a SearchResult. */
  public final class CacheDeserializeTask extends a.b.a.a_2 {
    private final d.a.a_2 executorProvider;
    private final d.a.a_2 queueProvider;
    private final a.b.d_2 serviceFuture;
    private final a.b.d_2 blobFuture;
    private final a.b.d_2 requestFuture;
    private final a.b.d_2 callbackFuture;

    public CacheDeserializeTask(d.a.a_2 executorProvider,
        d.a.a_2 queueProvider,
        a.b.d_2 serviceFuture,
        a.b.d_2 blobFuture,
        a.b.d_2 requestFuture,
        a.b.d_2 callbackFuture) {
      super(queueProvider, a.b.b.b.H(CacheDeserializeTask.class));
      this.executorProvider = executorProvider;
      this.queueProvider = queueProvider;
      this.serviceFuture = serviceFuture;
      this.blobFuture = blobFuture;
      this.requestFuture = requestFuture;
      this.callbackFuture = callbackFuture;
    }

    /**
     * The futures must stay in this order, because CacheDeserializeContinuation reads indices 0 to
     * 3 as queue, blob, consumer and callback.
     */
    @Override
    protected final ListenableFuture a(a.b.b.a_2 p0) {
      return Futures
          .transformAsync(Futures.allAsList(serviceFuture.ib(), blobFuture.ib(), requestFuture.ib(), callbackFuture.ib()),
              new CacheDeserializeContinuation(this, p0),
              (Executor) executorProvider.get());
    }
  }
