/*
 * Final step of SearchResultRetry. It receives the list built by allAsList, with the query at
 * index 0 and the search result at index 1, and returns the result as an already completed future.
 * Because the query sits in the same list, a failed query fails allAsList and this step never
 * runs.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.monitoring.ProducerMonitor;
import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

class ExtractResultFunction implements AsyncFunction {
  final ProducerMonitor tracer;
  final SearchResultRetry outer;

  ExtractResultFunction(SearchResultRetry outer, ProducerMonitor tracer) {
    this.outer = outer;
    this.tracer = tracer;
  }

  public final ListenableFuture apply(Object input) {
    return extractResult((List) input);
  }

  public final ListenableFuture extractResult(List sourceData) {
    tracer.methodStarting();
    try {
      // The query is only waited for; its value is not used.
      sourceData.get(0);
      SearchResult searchResult = (SearchResult) sourceData.get(1);
      return Futures.immediateFuture(searchResult);
    } finally {
      tracer.methodFinished();
    }
  }
}
