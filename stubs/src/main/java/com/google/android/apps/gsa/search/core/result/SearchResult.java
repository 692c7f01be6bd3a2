// Stand-in for the host's search result: futures of its parts, done once each part is known.
package com.google.android.apps.gsa.search.core.result;

import com.google.common.util.concurrent.ListenableFuture;

public interface SearchResult {
    boolean hasWebPage();

    ListenableFuture getWebPageFuture();

    ListenableFuture getQueryFuture();

    ListenableFuture getFallbackQueryFuture();

    ListenableFuture getStringExtraFuture();

    ListenableFuture getParcelExtraFuture();

    ListenableFuture getBooleanExtraFuture();
}
