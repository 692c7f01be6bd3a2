// Stand-in for the host's offline-cache fetcher: the future of the cached search result.
package com.google.android.apps.gsa.search.core.offlinecache;

import com.google.common.util.concurrent.ListenableFuture;

public interface OfflineCacheFetcher {
    ListenableFuture startFetch();
}
