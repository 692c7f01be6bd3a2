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
 * Produces the query held by a loaded search result.
 */
public final class QueryRetry extends AsyncTask {
  private final ValueProvider executorSupplier;
  private final ValueProvider controlSupplier;
  private final FutureSource resultSource;

  public QueryRetry(ValueProvider executorSupplier, ValueProvider controlSupplier, FutureSource resultSource) {
    super(controlSupplier, Tracing.forClass(QueryRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.resultSource = resultSource;
  }

  protected final ListenableFuture execute(Tracer tracer) {
    // Only the result itself is awaited. The function reads the result's query futures without
    // waiting for them.
    return Futures.transformAsync(resultSource.load(), new QueryFromResultFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
