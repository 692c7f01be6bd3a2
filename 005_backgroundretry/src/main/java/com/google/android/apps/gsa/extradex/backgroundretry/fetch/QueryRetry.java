/*
 * Dagger producer that, once the upstream search result producer succeeds, maps the result to its
 * query through QueryFromResultFunction on the executor from executorSupplier. A failed upstream
 * skips the mapping and fails this producer. The mapping itself fails when neither of the result's
 * query futures has finished.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.Producer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class QueryRetry extends AbstractProducer {
  private final Provider executorSupplier;
  private final Provider controlSupplier;
  private final Producer resultSource;

  public QueryRetry(Provider executorSupplier, Provider controlSupplier, Producer resultSource) {
    super(controlSupplier, ProducerToken.create(QueryRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.resultSource = resultSource;
  }

  protected final ListenableFuture compute(ProducerMonitor tracer) {
    return Futures.transformAsync(resultSource.get(), new QueryFromResultFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
