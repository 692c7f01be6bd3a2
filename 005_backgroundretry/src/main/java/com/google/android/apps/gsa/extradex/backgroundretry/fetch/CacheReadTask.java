/*
 * Dagger producer that waits for the task queue and a context, then reads the cached search-result
 * blob on that queue through CacheReadContinuation.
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

/** Task to read SearchResult from cache. */
  public final class CacheReadTask extends AbstractProducer {
    private final Provider executorProvider;
    private final Provider queueProvider;
    private final Producer serviceFuture;
    private final Producer contextFuture;

    public CacheReadTask(Provider executorProvider,
        Provider queueProvider,
        Producer serviceFuture,
        Producer contextFuture) {
      super(queueProvider, ProducerToken.create(CacheReadTask.class));
      this.executorProvider = executorProvider;
      this.queueProvider = queueProvider;
      this.serviceFuture = serviceFuture;
      this.contextFuture = contextFuture;
    }

    @Override
    protected final ListenableFuture compute(ProducerMonitor p0) {
      // If either input fails, allAsList fails and no read is submitted; otherwise the
      // continuation gets both values in this order on the executor from executorProvider.
      return Futures
          .transformAsync(Futures.allAsList(serviceFuture.get(), contextFuture.get()),
              new CacheReadContinuation(this, p0),
              (Executor) executorProvider.get());
    }
  }
