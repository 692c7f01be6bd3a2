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
 * Produces the web page held by a loaded search result, and fails if the result has none.
 */
public final class WebPageRetry extends AsyncTask {
  private final ValueProvider executorSupplier;
  private final ValueProvider controlSupplier;
  private final FutureSource resultSource;

  public WebPageRetry(ValueProvider executorSupplier, ValueProvider controlSupplier, FutureSource resultSource) {
    super(controlSupplier, Tracing.forClass(WebPageRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.resultSource = resultSource;

  }
  protected final ListenableFuture execute(Tracer tracer) {
    // Only the result is awaited. The function reads the page future without waiting on it.
    return Futures.transformAsync(resultSource.load(), new FetchWebPageFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
