/*
 * Dagger producer that waits for the task queue, a context and the serialized blob, then stores
 * the blob through CacheWriteContinuation on that queue.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import dagger.producers.Producer;
import javax.inject.Provider;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.internal.AbstractProducer;

/** Task to write SearchResult to cache. */
  public final class CacheWriteTask extends AbstractProducer {
    private final Provider executorProvider;
    private final Provider queueProvider;
    private final Producer serviceFuture;
    private final Producer contextFuture;
    private final Producer blobFuture;

    public CacheWriteTask(Provider executorProvider,
        Provider queueProvider,
        Producer serviceFuture,
        Producer contextFuture,
        Producer blobFuture) {
      super(queueProvider, ProducerToken.create(CacheWriteTask.class));
      this.executorProvider = executorProvider;
      this.queueProvider = queueProvider;
      this.serviceFuture = serviceFuture;
      this.contextFuture = contextFuture;
      this.blobFuture = blobFuture;
    }

    @Override
    protected final ListenableFuture compute(ProducerMonitor p0) {
      // If any of the three inputs fails, no write is attempted; the values reach the continuation
      // in this order on the executor from executorProvider.
      return Futures
          .transformAsync(Futures.allAsList(serviceFuture.get(), contextFuture.get(), blobFuture.get()),
              new CacheWriteContinuation(this, p0),
              (Executor) executorProvider.get());
    }
  }
