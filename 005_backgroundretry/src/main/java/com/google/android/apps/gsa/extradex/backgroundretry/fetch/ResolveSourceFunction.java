/*
 * Async step for QuerySourceRetry that ignores its input and returns the future of the query
 * source producer held in the outer RetryRequest.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.monitoring.ProducerMonitor;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

class ResolveSourceFunction implements AsyncFunction {
  final ProducerMonitor tracer;
  final QuerySourceRetry outer;

  ResolveSourceFunction(QuerySourceRetry outer, ProducerMonitor tracer) {
    this.outer = outer;
    this.tracer = tracer;
  }

  public final ListenableFuture apply(Object input) {
    return resolveSource();
  }

  public final ListenableFuture resolveSource() {
    tracer.methodStarting();
    try {
      // The returned future is passed back unchanged, so the outer producer completes or fails
      // along with it.
      return outer.request.querySource.get();
    } finally {
      tracer.methodFinished();
    }
  }
}
