/*
 * Dagger producer that maps the upstream search result to its web page through
 * FetchWebPageFunction on the executor from executorSupplier. Its future fails if the upstream
 * fails or if the search result has no web page.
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

public final class WebPageRetry extends AbstractProducer {
  private final Provider executorSupplier;
  private final Provider controlSupplier;
  private final Producer resultSource;

  public WebPageRetry(Provider executorSupplier, Provider controlSupplier, Producer resultSource) {
    super(controlSupplier, ProducerToken.create(WebPageRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.resultSource = resultSource;

  }
  protected final ListenableFuture compute(ProducerMonitor tracer) {
    // transformAsync calls FetchWebPageFunction only after resultSource's future has succeeded, so
    // the function always gets a finished value.
    return Futures.transformAsync(resultSource.get(), new FetchWebPageFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
