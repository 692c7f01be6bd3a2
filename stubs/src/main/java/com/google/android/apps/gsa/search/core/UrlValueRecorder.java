// Stand-in for the host's recorder of values for search URLs: it keeps them.
package com.google.android.apps.gsa.search.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlValueRecorder {
    public final Map<String, String> recorded = new LinkedHashMap<>();

    public void record(String uri, String value) {
        recorded.put(uri, value);
    }
}
