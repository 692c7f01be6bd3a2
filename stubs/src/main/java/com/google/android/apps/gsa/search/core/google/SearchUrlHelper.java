// Stand-in for the host's search URL helper: the URLs the plug-ins load, on the search domain.
package com.google.android.apps.gsa.search.core.google;

import android.net.Uri;

public class SearchUrlHelper {
    private final SearchDomainSettings domainSettings;

    public SearchUrlHelper(SearchDomainSettings domainSettings) {
        this.domainSettings = domainSettings;
    }

    /** The page whose loading sets the login cookies for the search domain. */
    public Uri getLoginUrl() {
        return Uri.parse(domainSettings.getSearchDomain());
    }

    public String getSpeechLoggingUrl() {
        return domainSettings.getSearchDomain() + "/speech/log";
    }

    /** The URL without its query and fragment, which may hold personal data. */
    public static Object toLoggableUrl(String url) {
        return Uri.parse(url).buildUpon().clearQuery().fragment(null).build();
    }
}
