/*
 * Requests rich metadata for a batch of images in one HTTP call. fetch joins each image's id and
 * doc id into an mdids list and builds an imgmd async search URL with the query. It sends that URL
 * through AsyncDataFetcher with a RichMetadataResponseCallback, which parses the reply for the
 * consumer.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

import java.util.List;

/**
 * Fetcher class that queries the server for richMetadata about an image.
 */
public final class RichMetadataFetcher extends AsyncDataFetcher {
  private final String query;
  private final SearchDomainProperties searchDomainProperties;

  public RichMetadataFetcher(String query, TaskRunner taskRunner, HttpEngine httpEngine,
      SearchDomainProperties searchDomainProperties, HttpRequestData.Builder requestTemplate) {
    super(taskRunner, httpEngine, requestTemplate);
    this.query = query;
    this.searchDomainProperties = searchDomainProperties;
  }

  public void fetch(final List<ImageResult> images,
      final NamedUiFutureCallback<RichMetadataResponse> consumer) {
    StringBuilder mdids = new StringBuilder();
    for (int i = 0; i < images.size(); i++) {
      // Colons are removed from each id. Each id is joined to its doc id by an encoded space
      // (%20), and pairs are separated by an encoded semicolon (%3B) with none after the last
      // pair. For example, ids a:1 and b:2 with docs D1 and D2 give a1%20D1%3Bb2%20D2, and an
      // empty list gives an empty mdids.
      mdids.append(images.get(i).id.replace(":", ""));
      mdids.append("%20");
      mdids.append(images.get(i).getExtension(DocExtension.KEY).docId);
      if (i < images.size() - 1) {
        mdids.append("%3B");
      }
    }

    String base = String.format("%s://%s/search?", searchDomainProperties.getSearchDomainScheme(),
        searchDomainProperties.getSearchDomain());
    String asearch = String.format("asearch=%s", "imgmd");
    // The query is escaped with Uri.encode, so it stays one value.
    String q = String.format("q=%s", Uri.encode(query));
    String md = String.format("async=%s", "mdids:" + mdids.toString() + ",_fmt:pb");

    String url = new StringBuilder(base).append(asearch).append("&").append(q)
        .append("&").append(md).append("&viv=1").toString();

    NamedUiFutureCallback callback = new RichMetadataResponseCallback("Fetch rich metadata",
        consumer);

    super.fetchAsync(url, callback);
  }
}
