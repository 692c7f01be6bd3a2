// Stand-in for the host's search core; the plug-ins only hand it on to the result fetcher.
package com.google.android.apps.gsa.search.core;

public class SearchCore {
}
