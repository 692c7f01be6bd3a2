// Stand-in for the host's search URL helper: builds the search request for a query. The domain is
// the setting "search.domain", by default the one the plug-ins name. The speech logging server is
// the setting "speech.logging.url". It also builds the native results page's requests for the
// search domain.
package com.google.android.apps.gsa.search.core.google;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.shared.api.UriRequest;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.base.Supplier;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class SearchUrlHelper {
    public Supplier<String> searchPath = () -> "search";
    public SharedPreferences preferences;
    public GsaConfigFlags configFlags;
    /** The client-data header the host sends with each search, if any. */
    public byte[] clientData;

    public UriRequest buildSearchRequest(Query query, boolean option) {
        return new UriRequest(new Uri.Builder().scheme("https")
                .authority(System.getProperty("search.domain", "www.google.com")).path("search")
                .appendQueryParameter("q", query.getQueryChars().toString()).build());
    }

    /** A builder with the query text as "q" and the client-data header. */
    public SearchUrlBuilder newUrlBuilder(Query query, boolean forPrefetch, boolean forNativeSrp) {
        SearchUrlBuilder builder = new SearchUrlBuilder();
        builder.addParam("q", query.queryString);
        if (clientData != null) {
            builder.byteHeaders.put("X-Client-Data", clientData);
        }
        return builder;
    }

    public Uri getSearchUri(boolean secure) {
        return new Uri.Builder().scheme(secure ? "https" : "http")
                .authority(System.getProperty("search.domain", "www.google.com")).path(searchPath.get()).build();
    }

    /** Adds each named header that this host sends, with the search host as its value. */
    public void addHeaders(Uri uri, List<String> headerNames, Map<String, String> headers) {
        for (String name : headerNames) {
            headers.put(name, uri.getAuthority());
        }
    }

    public static String encodeForHost(String value, String host) {
        return Base64.encodeToString((host + "|" + value).getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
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
