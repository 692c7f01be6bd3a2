/*
 * Derives the query for a retry from a search result that QueryRetry hands over, and returns it as
 * a completed future.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.monitoring.ProducerMonitor;
import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.FutureUtil;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class QueryFromResultFunction implements AsyncFunction {
  final ProducerMonitor tracer;
  final QueryRetry outer;

  QueryFromResultFunction(QueryRetry outer, ProducerMonitor tracer) {
    this.outer = outer;
    this.tracer = tracer;
  }

  public final ListenableFuture apply(Object input) {
    return queryFrom((SearchResult) input);
  }

  public final ListenableFuture queryFrom(SearchResult result) {
    tracer.methodStarting();
    try {
      Query query;
      // The primary query future wins. The fallback is used only when the primary has not
      // finished, and if neither has finished the step throws rather than waits, failing the
      // transformAsync future.
      if (FutureUtil.isDone(result.getQueryFuture())) {
        query = (Query) FutureUtil.getDone(result.getQueryFuture());
      } else if (FutureUtil.isDone(result.getFallbackQueryFuture())) {
        query = (Query) FutureUtil.getDone(result.getFallbackQueryFuture());
      } else {
        throw new RuntimeException("Cannot read query from search result.");
      }
      return Futures.immediateFuture(query);
    } finally {
      // Runs on both the return and the throw path, so every methodStarting is paired.
      tracer.methodFinished();
    }
  }
}
