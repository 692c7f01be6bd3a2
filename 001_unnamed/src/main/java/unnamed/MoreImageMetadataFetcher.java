/*
 * Builds the search URL for another page of image results and sends it through the rate-limited
 * fetch. The search domain and scheme come from SearchDomainProperties. ParsingResponseCallback
 * turns the response into ImageResult[] before the caller's callback sees it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

import java.util.Set;

public final class MoreImageMetadataFetcher extends AsyncDataFetcher {
    private final SearchDomainProperties domainProperties;

    public MoreImageMetadataFetcher(TaskRunner taskRunner, HttpEngine httpEngine, SearchDomainProperties domainProperties, HttpRequestData.Builder requestBuilder) {
        super(taskRunner, httpEngine, requestBuilder);
        this.domainProperties = domainProperties;
    }

    /**
     * Fetches more image results for query at index startIndex and parses them before they
     * reach callback. The ids go into the mres field.
     */
    public final void fetchMoreImageMetadata(String query, int startIndex, Set<String> ids, NamedUiFutureCallback<ImageResult[]> callback) {
        // Joins the ids with an encoded semicolon in the set's iteration order; ids a and b give
        // "a%3Bb", and an empty set gives an empty string.
        StringBuilder mres = new StringBuilder();
        Object[] array = ids.toArray();
        for (int i = 0; i < array.length; i++) {
            mres.append((String) array[i]);
            if (i < array.length - 1) {
                mres.append("%3B");
            }
        }
        String base = String.format("%s://%s/search?", new Object[]{this.domainProperties.getSearchDomainScheme(), this.domainProperties.getSearchDomain()});
        String asearch = String.format("asearch=%s", new Object[]{"isch"});
        String q = String.format("q=%s", Uri.encode(query));
        // For startIndex 2 this gives "async=ijn:2,mres:a%3Bb,_fmt:pb,p:1". Only the query text is
        // URI-encoded; ids go in as given.
        String async = String.format("async=%s", new Object[]{new StringBuilder("ijn:").append(startIndex).append(",mres:").append(mres).append(",_fmt:pb,p:1").toString()});
        super.fetchAsync(new StringBuilder(base).append(asearch).append("&").append(q).append("&").append(async).append("&viv=1").toString(), new ParsingResponseCallback("Parse fetchMoreImageMetadata more images response", callback));
    }
}
