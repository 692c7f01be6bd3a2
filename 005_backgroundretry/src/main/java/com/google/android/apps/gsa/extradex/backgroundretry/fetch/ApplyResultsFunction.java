/*
 * Turns the four values gathered by FullResultRetry into one submitted task. apply casts its input
 * to a list and passes it to applyResults, which reads the controller, query, web page and search
 * result by position. It then submits a ToBlobCallable built from the last three to that
 * controller and returns the controller's future.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import dagger.producers.monitoring.ProducerMonitor;
import com.google.android.apps.gsa.retry.store.RetryController;
import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

class ApplyResultsFunction implements AsyncFunction {
  final ProducerMonitor tracer;
  final FullResultRetry outer;

  ApplyResultsFunction(FullResultRetry outer, ProducerMonitor tracer) {
    this.outer = outer;
    this.tracer = tracer;
  }

  public final ListenableFuture apply(Object input) {
    return applyResults((List) input);
  }

  public final ListenableFuture applyResults(List sourceData) {
    tracer.methodStarting();
    try {
      // Indices 0 to 3 follow the array order in FullResultRetry.compute; reordering either side
      // breaks these casts.
      RetryController controller = (RetryController) sourceData.get(0);
      Query query = (Query) sourceData.get(1);
      com.google.android.apps.gsa.search.shared.api.WebPage webPage =
          (com.google.android.apps.gsa.search.shared.api.WebPage) sourceData.get(2);
      SearchResult result = (SearchResult) sourceData.get(3);
      return controller.submit(new ToBlobCallable(query, webPage, result));
    } finally {
      // Runs on both the return and the throw path, so every methodStarting is paired.
      tracer.methodFinished();
    }
  }
}
