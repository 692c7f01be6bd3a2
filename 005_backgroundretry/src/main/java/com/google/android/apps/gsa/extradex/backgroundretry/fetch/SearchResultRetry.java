/*
 * Dagger producer that waits for both the query and the search result producers, then yields the
 * search result through ExtractResultFunction on the executor from executorSupplier. The query's
 * value is dropped: depending on it only holds the result back until the query has succeeded. A
 * failure in either upstream fails this producer.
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

public final class SearchResultRetry extends AbstractProducer {
  private final Provider executorSupplier;
  private final Provider controlSupplier;
  private final Producer querySource;
  private final Producer resultSource;

  public SearchResultRetry(Provider executorSupplier, Provider controlSupplier, Producer querySource, Producer resultSource) {
    super(controlSupplier, ProducerToken.create(SearchResultRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.querySource = querySource;
    this.resultSource = resultSource;
  }

  protected final ListenableFuture compute(ProducerMonitor tracer) {
    // Order matters, because ExtractResultFunction reads the query at index 0 and the result at
    // index 1.
    ListenableFuture combinedSourcesFuture = Futures.allAsList(new ListenableFuture[] {
     querySource.get(),
     resultSource.get()
    });
    return Futures.transformAsync(combinedSourcesFuture, new ExtractResultFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
