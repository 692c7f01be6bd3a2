// Stand-in for the host's search settings; the plug-ins only pass it on.
package com.google.android.apps.gsa.search.core.config;

public class SearchSettings {
}
