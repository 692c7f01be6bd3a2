package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import async.graph.FutureSource;
import com.google.android.apps.gsa.search.core.result.SearchResult;

/**
 * Holds a query source and an already obtained search result for the cached retries.
 */
public class RetryRequest {
  final FutureSource querySource;
  final SearchResult searchResult;

  public RetryRequest(FutureSource querySource, SearchResult searchResult) {
    this.querySource = querySource;
    this.searchResult = searchResult;
  }
}
