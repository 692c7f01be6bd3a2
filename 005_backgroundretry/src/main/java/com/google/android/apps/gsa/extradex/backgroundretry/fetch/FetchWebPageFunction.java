/*
 * Pulls the web page out of the search result delivered by WebPageRetry. When hasWebPage is true,
 * it reads the page future with FutureUtil.getDone and wraps the page in a completed future;
 * otherwise it throws with the result's text in the message.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.monitoring.ProducerMonitor;
import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.shared.util.concurrent.FutureUtil;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FetchWebPageFunction implements AsyncFunction {
  final ProducerMonitor tracer;
  final WebPageRetry outer;

  FetchWebPageFunction(WebPageRetry outer, ProducerMonitor tracer) {
    this.outer = outer;
    this.tracer = tracer;
  }

  public final ListenableFuture apply(Object input) {
    return fetchWebPage((SearchResult) input);
  }

  public final ListenableFuture fetchWebPage(SearchResult result) {
    tracer.methodStarting();
    try {
      // A result without a page cannot go further. The exception below fails the future that
      // transformAsync returns, and the finally block still closes the trace.
      if (result.hasWebPage()) {
        ListenableFuture webPageFuture = result.getWebPageFuture();
        com.google.android.apps.gsa.search.shared.api.WebPage webPage =
            (com.google.android.apps.gsa.search.shared.api.WebPage) FutureUtil.getDone(webPageFuture);
        return Futures.immediateFuture(webPage);
      } else {
        String resultRepr = String.valueOf(result);
        throw new RuntimeException("Cannot read web page from search result: " + resultRepr);
      }
    } finally {
      tracer.methodFinished();
    }
  }
}
