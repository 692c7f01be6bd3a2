package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import async.graph.trace.Tracer;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

class ResolveSourceFunction implements AsyncFunction {
  final Tracer tracer;
  final QuerySourceRetry outer;

  ResolveSourceFunction(QuerySourceRetry outer, Tracer tracer) {
    this.outer = outer;
    this.tracer = tracer;
  }

  public final ListenableFuture apply(Object input) {
    return resolveSource();
  }

  /**
   * The load starts here, on the executor, each time the task runs. Its future, including any
   * failure, becomes the task's result.
   */
  public final ListenableFuture resolveSource() {
    tracer.begin();
    try {
      return outer.request.querySource.load();
    } finally {
      tracer.end();
    }
  }
}
