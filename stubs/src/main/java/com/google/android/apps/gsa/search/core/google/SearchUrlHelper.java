// Stand-in for the host's search URL helper: builds the search request for a query. The domain is
// the setting "search.domain", by default the one the plug-ins name. The speech logging server is
// the setting "speech.logging.url".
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

    /** The page of the search domain whose loading sets the login cookies. */
    public Uri getLoginUrl() {
        return new Uri.Builder().scheme("https")
                .encodedAuthority(System.getProperty("search.domain", "www.google.com")).path("/").build();
    }

    public String getSpeechLoggingUrl() {
        return System.getProperty("speech.logging.url", "https://www.google.com/speech/log");
    }

    /** The URL without its query and fragment, which may hold personal data. */
    public static Object toLoggableUrl(String url) {
        return Uri.parse(url).buildUpon().clearQuery().fragment(null).build();
    }
}
