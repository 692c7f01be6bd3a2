// Stand-in for the host's service descriptors.
package com.google.android.apps.gsa.search.core.service;

public final class ServiceDescriptors {
    public static final String SEARCH_SERVICE = "com.google.android.apps.gsa.search.core.service.SearchService";

    private ServiceDescriptors() {
    }
}
