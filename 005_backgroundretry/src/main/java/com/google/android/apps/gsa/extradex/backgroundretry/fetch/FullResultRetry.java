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
 * Waits for the controller, query, page and result, then submits them together to the controller
 * as one retry entry, on the supplied executor.
 */
public final class FullResultRetry extends AsyncTask {
  private final ValueProvider executorSupplier;
  private final ValueProvider controlSupplier;
  private final FutureSource resultSource;
  private final FutureSource querySource;
  private final FutureSource pageSource;
  private final FutureSource controllerSource;

  public FullResultRetry(ValueProvider executorSupplier, ValueProvider controlSupplier, FutureSource controllerSource, FutureSource querySource, FutureSource pageSource, FutureSource resultSource) {
    super(controlSupplier, Tracing.forClass(FullResultRetry.class));
    this.executorSupplier = executorSupplier;
    this.controlSupplier = controlSupplier;
    this.controllerSource = controllerSource;
    this.querySource = querySource;
    this.pageSource = pageSource;
    this.resultSource = resultSource;
  }

  protected final ListenableFuture execute(Tracer tracer) {
    // This array's order fixes the list indexes that ApplyResultsFunction reads: 0 controller, 1
    // query, 2 page, 3 result. allAsList fails if any one source fails.
    ListenableFuture combinedSourcesFuture = Futures.allAsList(new ListenableFuture[] {
     controllerSource.load(),
     querySource.load(),
     pageSource.load(),
     resultSource.load()
    });
    return Futures.transformAsync(combinedSourcesFuture, new ApplyResultsFunction(this, tracer), (Executor) executorSupplier.get());
  }
}
