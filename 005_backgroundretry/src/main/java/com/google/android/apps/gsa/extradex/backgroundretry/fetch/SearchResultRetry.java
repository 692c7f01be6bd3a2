package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import async.graph.task.AsyncTask;
import async.graph.trace.Tracer;
import async.graph.trace.Tracing;
import async.graph.FutureSource;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import deps.supply.ValueProvider;

import java.util.concurrent.Executor;

/**
 * Yields the loaded search result, but only after the query source has loaded too.
 */
public final class SearchResultRetry extends AsyncTask {
  private final ValueProvider executorSupplier;
  private final ValueProvider controlSupplier;
  private final FutureSource querySource;
  private final FutureSource resultSource;

  public SearchResultRetry(ValueProvider executorSupplier, ValueProvider controlSupplier, FutureSource querySource, FutureSource resultSource) {
    super(controlSupplier, Tracing.forClass(SearchResultRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.querySource = querySource;
    this.resultSource = resultSource;
  }

  protected final ListenableFuture execute(Tracer tracer) {
    // allAsList makes the query a gate: if its load fails, the result is never delivered. Index 0
    // is the query and 1 the result, as ExtractResultFunction expects.
    ListenableFuture combinedSourcesFuture = Futures.allAsList(new ListenableFuture[] {
     querySource.load(),
     resultSource.load()
    });
    return Futures.transformAsync(combinedSourcesFuture, new ExtractResultFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
