/*
 * Dagger producer that waits on four inputs, the task queue, the cached blob, a third value used
 * as the data consumer and the result callback, then hands them to CacheDeserializeContinuation to
 * rebuild a SearchResult on the queue.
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

/** Task to deserialize a cached blob into a SearchResult. */
  public final class CacheDeserializeTask extends AbstractProducer {
    private final Provider executorProvider;
    private final Provider queueProvider;
    private final Producer serviceFuture;
    private final Producer blobFuture;
    private final Producer requestFuture;
    private final Producer callbackFuture;

    public CacheDeserializeTask(Provider executorProvider,
        Provider queueProvider,
        Producer serviceFuture,
        Producer blobFuture,
        Producer requestFuture,
        Producer callbackFuture) {
      super(queueProvider, ProducerToken.create(CacheDeserializeTask.class));
      this.executorProvider = executorProvider;
      this.queueProvider = queueProvider;
      this.serviceFuture = serviceFuture;
      this.blobFuture = blobFuture;
      this.requestFuture = requestFuture;
      this.callbackFuture = callbackFuture;
    }

    @Override
    protected final ListenableFuture compute(ProducerMonitor p0) {
      // allAsList keeps input order, which the continuation relies on; if any input fails, the
      // combined future fails and no deserialization is submitted. The continuation runs on the
      // executor from executorProvider.
      return Futures
          .transformAsync(Futures.allAsList(serviceFuture.get(), blobFuture.get(), requestFuture.get(), callbackFuture.get()),
              new CacheDeserializeContinuation(this, p0),
              (Executor) executorProvider.get());
    }
  }
