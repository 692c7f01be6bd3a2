// Stand-in for the host's search domain: scheme and host, from the settings gsa.search_domain_scheme
// and gsa.search_domain (by default https and www.google.com).
package com.google.android.apps.gsa.search.core.google;

public class SearchDomainProperties {
    public String getSearchDomainScheme() {
        return System.getProperty("gsa.search_domain_scheme", "https");
    }

    public String getSearchDomain() {
        return System.getProperty("gsa.search_domain", "www.google.com");
    }
}
