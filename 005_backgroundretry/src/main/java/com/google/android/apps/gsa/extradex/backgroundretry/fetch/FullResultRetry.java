/*
 * Dagger producer that waits for four upstream producers: retry controller, query, web page and
 * search result. It then passes the combined list to ApplyResultsFunction on the executor from
 * executorSupplier. Its future follows the one returned by the controller's submit, and a failure
 * in any upstream fails allAsList so that the apply step is skipped.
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

public final class FullResultRetry extends AbstractProducer {
  private final Provider executorSupplier;
  private final Provider controlSupplier;
  private final Producer resultSource;
  private final Producer querySource;
  private final Producer pageSource;
  private final Producer controllerSource;

  public FullResultRetry(Provider executorSupplier, Provider controlSupplier, Producer controllerSource, Producer querySource, Producer pageSource, Producer resultSource) {
    super(controlSupplier, ProducerToken.create(FullResultRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.controllerSource = controllerSource;
    this.querySource = querySource;
    this.pageSource = pageSource;
    this.resultSource = resultSource;
  }

  protected final ListenableFuture compute(ProducerMonitor tracer) {
    // The array order fixes the indices ApplyResultsFunction reads: 0 controller, 1 query, 2 page,
    // 3 result. The constructor takes these in a different order, so keep this array in step with
    // the reader.
    ListenableFuture combinedSourcesFuture = Futures.allAsList(new ListenableFuture[] {
     controllerSource.get(),
     querySource.get(),
     pageSource.get(),
     resultSource.get()
    });
    return Futures.transformAsync(combinedSourcesFuture, new ApplyResultsFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
