/*
 * Requests related images for one image over HTTP. fetch builds an imgri async URL on the search
 * domain from the image id, doc id, result count, query, width and height. It sends that URL
 * through AsyncDataFetcher with a RelatedImagesResponseCallback, which parses the reply for the
 * consumer. fetch returns the URL so the caller can later pass it to cancelDelayed.
 */
package unnamed;

import android.content.res.Configuration;
import android.net.Uri;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

/**
 * A HTTP fetcher for {@link RelatedImagesResponse} proto.
 */
public final class RelatedImagesFetcher extends AsyncDataFetcher {
  private final String query;
  private final SearchDomainProperties searchDomainProperties;
  private final int resultCount;

  public RelatedImagesFetcher(String query, TaskRunner taskRunner, HttpEngine httpEngine,
      SearchDomainProperties searchDomainProperties, HttpRequestData.Builder requestTemplate,
      Configuration configuration) {
    super(taskRunner, httpEngine, requestTemplate);
    this.query = query;
    this.searchDomainProperties = searchDomainProperties;
    // Screens whose smallest width is at least 600dp ask for 20 results and all others ask for 8,
    // so 600 gives 20 and 599 gives 8.
    this.resultCount = configuration.smallestScreenWidthDp >= 600 ? 20 : 8;
  }

  public String fetch(String imageId, String docId, int biw, int bih,
      final NamedUiFutureCallback<RelatedImagesResponse> consumer) {
    String base = String.format("%s://%s/async/", searchDomainProperties.getSearchDomainScheme(),
        searchDomainProperties.getSearchDomain());
    // Uri.encode escapes the ids, so a comma or colon inside them cannot split the async fields.
    // The result count is inserted as a plain number.
    String async = String.format("async=%s", "imgdii:" + Uri.encode(imageId)
        + ",docid:" + Uri.encode(docId) + ",num:" + resultCount + ",_fmt:pb");
    // The query is escaped with Uri.encode too, so it stays one value.
    String q = String.format("q=%s", Uri.encode(query));
    String biw_param = String.format("biw=%s", biw);
    String bih_param = String.format("bih=%s", bih);

    String url = new StringBuilder(base).append("imgri?").append(async).append("&").append(q)
        .append("&").append(biw_param).append("&").append(bih_param).append("&viv=1").toString();
    NamedUiFutureCallback<CompletedHttpResponse> callback = new RelatedImagesResponseCallback(
        "Fetch related images", consumer);

    super.fetchAsync(url, callback);
    return url;
  }

  @Override
  public void cancelDelayed(String url) {
    super.cancelDelayed(url);
  }
}
