// Stand-in for the host's offline-cache updater: the future of the cache write.
package com.google.android.apps.gsa.search.core.offlinecache;

import com.google.common.util.concurrent.ListenableFuture;

public interface OfflineCacheUpdater {
    ListenableFuture startUpdate();
}
