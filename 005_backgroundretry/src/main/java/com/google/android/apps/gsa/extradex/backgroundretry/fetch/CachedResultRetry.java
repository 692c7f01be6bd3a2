/*
 * Dagger producer that yields the search result stored in its RetryRequest. compute starts from an
 * already completed null future and transforms it with ResolveResultFunction on the executor from
 * executorSupplier. The result is therefore read on that executor rather than on the calling
 * thread.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class CachedResultRetry extends AbstractProducer {
  final RetryRequest request;
  private final Provider executorSupplier;
  private final Provider controlSupplier;

  public CachedResultRetry(RetryRequest request, Provider executorSupplier, Provider controlSupplier) {
    super(controlSupplier, ProducerToken.create(CachedResultRetry.class));
    this.request = request;
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
  }

  protected final ListenableFuture compute(ProducerMonitor tracer) {
    // The null input is ignored by ResolveResultFunction; the completed future only serves to
    // schedule that step.
    return Futures.transformAsync(Futures.immediateFuture(null), new ResolveResultFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
