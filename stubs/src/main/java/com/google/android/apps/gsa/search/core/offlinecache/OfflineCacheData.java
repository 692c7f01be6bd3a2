// Stand-in for the host's offline-cache data: the search result to be cached.
package com.google.android.apps.gsa.search.core.offlinecache;

import com.google.android.apps.gsa.search.core.result.SearchResult;

public interface OfflineCacheData extends SearchResult {
}
