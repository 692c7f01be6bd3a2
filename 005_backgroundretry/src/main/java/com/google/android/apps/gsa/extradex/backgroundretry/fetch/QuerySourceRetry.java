/*
 * Dagger producer that forwards the future of the query source producer held in its RetryRequest.
 * compute schedules ResolveSourceFunction on the executor from executorSupplier through an already
 * completed null future, so querySource.get is called on that executor. This producer's future
 * then follows the one that get returns.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class QuerySourceRetry extends AbstractProducer {
  final RetryRequest request;
  private final Provider executorSupplier;
  private final Provider controlSupplier;

  public QuerySourceRetry(RetryRequest request, Provider executorSupplier, Provider controlSupplier) {
    super(controlSupplier, ProducerToken.create(QuerySourceRetry.class));
    this.request = request;
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
  }

  protected final ListenableFuture compute(ProducerMonitor tracer) {
    return Futures.transformAsync(Futures.immediateFuture(null), new ResolveSourceFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
