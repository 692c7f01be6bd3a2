// Stand-in for the host's search result: its request, its error, and values that arrive later
// (as futures).
package com.google.android.apps.gsa.search.core.result;

import com.google.android.apps.gsa.shared.exception.GsaError;
import com.google.common.util.concurrent.ListenableFuture;

public interface SearchResult {
    default long getRequestId() {
        return 0;
    }

    default boolean isFailed() {
        return getError() != null;
    }

    default GsaError getError() {
        return null;
    }

    default ListenableFuture<String> getPreviousPageToken() {
        return null;
    }

    default ListenableFuture<String> getNextPageToken() {
        return null;
    }

    default ListenableFuture<Integer> getPageIndex() {
        return null;
    }

    default ListenableFuture<int[]> getCorpusOrder() {
        return null;
    }
}
