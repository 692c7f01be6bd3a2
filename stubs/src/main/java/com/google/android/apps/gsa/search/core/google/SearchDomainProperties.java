// Stand-in for the host's search domain properties: the domain and the config flags.
package com.google.android.apps.gsa.search.core.google;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;

public class SearchDomainProperties {
    private final String searchDomain;
    public final GsaConfigFlags config;

    public SearchDomainProperties(String searchDomain, GsaConfigFlags config) {
        this.searchDomain = searchDomain;
        this.config = config;
    }

    public String getSearchDomain() {
        return searchDomain;
    }
}
