// Stand-in for the host's search result: futures of its parts, done once each part is known (a
// result that has no such part leaves it pending); its request, its error, and values that
// arrive later (as futures).
package com.google.android.apps.gsa.search.core.result;

import com.google.android.apps.gsa.shared.exception.GsaError;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public interface SearchResult {


    default boolean hasWebPage() {
        return false;
    }

    default ListenableFuture getWebPageFuture() {
        return SettableFuture.create();
    }

    default ListenableFuture getQueryFuture() {
        return SettableFuture.create();
    }

    default ListenableFuture getFallbackQueryFuture() {
        return SettableFuture.create();
    }

    default ListenableFuture getStringExtraFuture() {
        return SettableFuture.create();
    }

    default ListenableFuture getParcelExtraFuture() {
        return SettableFuture.create();
    }

    default ListenableFuture getBooleanExtraFuture() {
        return SettableFuture.create();
    }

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
