package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import async.graph.task.AsyncTask;
import async.graph.trace.Tracer;
import async.graph.trace.Tracing;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import deps.supply.ValueProvider;

import java.util.concurrent.Executor;

/**
 * Resolves to whatever the request's query source loads.
 */
public final class QuerySourceRetry extends AsyncTask {
  final RetryRequest request;
  private final ValueProvider executorSupplier;
  private final ValueProvider controlSupplier;

  public QuerySourceRetry(RetryRequest request, ValueProvider executorSupplier, ValueProvider controlSupplier) {
    super(controlSupplier, Tracing.forClass(QuerySourceRetry.class));
    this.request = request;
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
  }

  protected final ListenableFuture execute(Tracer tracer) {
    // This uses the same null-seeded pattern as CachedResultRetry. The seed only places the load
    // on the executor.
    return Futures.transformAsync(Futures.immediateFuture(null), new ResolveSourceFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
