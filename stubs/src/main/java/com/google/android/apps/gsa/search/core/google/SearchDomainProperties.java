// Stand-in for the host's search domain properties: the domain and the config flags. Without them
// the domain is the setting "search.domain" (by default www.google.com), reached with the scheme in
// the setting "search.domain.scheme" (by default https).
package com.google.android.apps.gsa.search.core.google;

import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;

public class SearchDomainProperties {
    private final String searchDomain;
    public final GsaConfigFlags config;

    public SearchDomainProperties() {
        this(System.getProperty("search.domain", "www.google.com"), new GsaConfigFlags());
    }

    public SearchDomainProperties(String searchDomain, GsaConfigFlags config) {
        this.searchDomain = searchDomain;
        this.config = config;
    }

    public String getSearchDomainScheme() {
        return System.getProperty("search.domain.scheme", "https");
    }

    public String getSearchDomain() {
        return searchDomain;
    }
}
