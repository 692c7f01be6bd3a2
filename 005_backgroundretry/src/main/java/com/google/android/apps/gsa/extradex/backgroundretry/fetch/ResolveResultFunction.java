/*
 * Async step for CachedResultRetry that ignores its input and returns the search result from the
 * outer producer's RetryRequest as a completed future.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.monitoring.ProducerMonitor;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class ResolveResultFunction implements AsyncFunction {
  final ProducerMonitor tracer;
  final CachedResultRetry outer;

  ResolveResultFunction(CachedResultRetry outer, ProducerMonitor tracer) {
    this.outer = outer;
    this.tracer = tracer;
  }

  public final ListenableFuture apply(Object input) {
    return resolveResult();
  }

  public final ListenableFuture resolveResult() {
    tracer.methodStarting();
    try {
      // The request field is read each time the step runs; a null searchResult gives a future that
      // completes with null.
      return Futures.immediateFuture(outer.request.searchResult);
    } finally {
      tracer.methodFinished();
    }
  }
}
