// Stand-in for the host's search URL builder: path, parameters and headers of one search request.
package com.google.android.apps.gsa.search.core.google;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchUrlBuilder {
    public String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> stringHeaders = new LinkedHashMap<>();
    public final Map<String, byte[]> byteHeaders = new LinkedHashMap<>();

    public SearchUrlBuilder withPath(String path) {
        this.path = path;
        return this;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }
}
