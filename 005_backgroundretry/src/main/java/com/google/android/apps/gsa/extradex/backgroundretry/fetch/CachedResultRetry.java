package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import async.graph.task.AsyncTask;
import async.graph.trace.Tracer;
import async.graph.trace.Tracing;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import deps.supply.ValueProvider;

import java.util.concurrent.Executor;

/**
 * Resolves to the search result stored in the request, without loading anything.
 */
public final class CachedResultRetry extends AsyncTask {
  final RetryRequest request;
  private final ValueProvider executorSupplier;
  private final ValueProvider controlSupplier;

  public CachedResultRetry(RetryRequest request, ValueProvider executorSupplier, ValueProvider controlSupplier) {
    super(controlSupplier, Tracing.forClass(CachedResultRetry.class));
    this.request = request;
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
  }

  protected final ListenableFuture execute(Tracer tracer) {
    // The immediate null future only moves the work onto the supplied executor and into the traced
    // function. Its value is ignored.
    return Futures.transformAsync(Futures.immediateFuture(null), new ResolveResultFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
