// Stand-in for the host's search domain settings: the search domain is the setting
// "search.domain" (as for the URL helper), read again on each refresh; the refreshes asked for
// are kept.
package com.google.android.apps.gsa.search.core.google;

import java.util.ArrayList;
import java.util.List;

public class SearchDomainSettings {
    public final List<Boolean> refreshes = new ArrayList<>();
    private String searchDomain = readSetting();

    private static String readSetting() {
        return System.getProperty("search.domain", "www.google.com");
    }

    public synchronized String getSearchDomain() {
        return searchDomain;
    }

    public synchronized void refreshSearchDomain(boolean force) {
        refreshes.add(force);
        searchDomain = readSetting();
    }
}
