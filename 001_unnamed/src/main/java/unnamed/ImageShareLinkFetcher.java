/*
 * Builds a share link for one image. It assembles the full imgres URL from the image's source URL
 * and size, its doc extension and its id. That URL's query is encoded into an async imgsh request
 * on the search domain, which is sent through AsyncDataFetcher. ShareLinkResponseCallback handles
 * the reply and is given the full imgres URL, so the consumer still receives a link when no short
 * URL comes back or the request fails.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Fetches short links to the imageres page for a given image.
 */
public final class ImageShareLinkFetcher extends AsyncDataFetcher {
  private final SearchDomainProperties searchDomainProperties;

  public ImageShareLinkFetcher(TaskRunner taskRunner, HttpEngine httpEngine,
      SearchDomainProperties searchDomainProperties, HttpRequestData.Builder requestTemplate) {
    super(taskRunner, httpEngine, requestTemplate);
    this.searchDomainProperties = searchDomainProperties;
  }

  public void fetch(ImageResult image, final NamedUiFutureCallback<String> consumer) {
    // Generate the full imageres url
    String searchDomain = searchDomainProperties.getSearchDomain().replace("www", "images");
    Uri.Builder uriBuilder = new Uri.Builder()
        .scheme(searchDomainProperties.getSearchDomainScheme())
        .authority(searchDomain)
        .path("imgres")
        .appendQueryParameter("imgurl", image.source.url)
        .appendQueryParameter("imgrefurl", image.getExtension(DocExtension.KEY).referrerUrl)
        .appendQueryParameter("docid", image.getExtension(DocExtension.KEY).docId)
        .appendQueryParameter("tbnid", image.id)
        .appendQueryParameter("w", Integer.toString(image.source.width))
        .appendQueryParameter("h", Integer.toString(image.source.height))
        .appendQueryParameter("source", "sh/x/im");
    // This full imgres URL is the fallback that the callback delivers whenever no short URL can be
    // read.
    final String imageResUrl = uriBuilder.toString();
    Uri imageResUri = uriBuilder.build();
    String imageResInfo = imageResUri.getEncodedQuery();
    // The query is already encoded and is encoded a second time, so its & and = stay inside the
    // single async value. UTF-8 is always supported in Java, so in practice the catch only logs
    // and keeps the once-encoded query.
    try {
      imageResInfo = URLEncoder.encode(imageResInfo, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      Log.e("ShortLinkFetcher", "Error encoding imageres info string: " + e);
    }
    // For example, the query imgurl=a&w=5 gives async=imgres:imgurl%3Da%26w%3D5,_fmt:pb.
    String encodedQuery = "async=imgres:" + imageResInfo + ",_fmt:pb";
    String url = new Uri.Builder()
        .scheme(searchDomainProperties.getSearchDomainScheme())
        .authority(searchDomainProperties.getSearchDomain())
        .path("async")
        .appendPath("imgsh")
        .encodedQuery(encodedQuery)
        .toString();

    NamedUiFutureCallback<CompletedHttpResponse> callback = new ShareLinkResponseCallback(
        "Parse fetch sharing short link response", consumer, imageResUrl);
    super.fetchAsync(url, callback);
  }
}
