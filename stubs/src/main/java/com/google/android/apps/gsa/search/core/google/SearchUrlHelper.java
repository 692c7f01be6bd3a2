// Stand-in for the host's search URL helper: builds the search request for a query. The domain is
// the setting "search.domain", by default the one the plug-ins name.
package com.google.android.apps.gsa.search.core.google;

import android.net.Uri;

import com.google.android.apps.gsa.search.shared.api.UriRequest;
import com.google.android.apps.gsa.shared.search.Query;

public class SearchUrlHelper {
    public UriRequest buildSearchRequest(Query query, boolean option) {
        return new UriRequest(new Uri.Builder().scheme("https")
                .authority(System.getProperty("search.domain", "www.google.com")).path("search")
                .appendQueryParameter("q", query.getQueryChars().toString()).build());
    }
}
