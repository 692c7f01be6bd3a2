/*
 * Holds, in final fields, the query source producer and the search result that QuerySourceRetry
 * and CachedResultRetry read.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.Producer;
import com.google.android.apps.gsa.search.core.result.SearchResult;

public class RetryRequest {
  final Producer querySource;
  final SearchResult searchResult;

  public RetryRequest(Producer querySource, SearchResult searchResult) {
    this.querySource = querySource;
    this.searchResult = searchResult;
  }
}
