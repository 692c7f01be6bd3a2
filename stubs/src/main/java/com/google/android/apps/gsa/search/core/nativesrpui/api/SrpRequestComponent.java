// Stand-in for the host's interface of the results-page events component.
package com.google.android.apps.gsa.search.core.nativesrpui.api;

import com.google.common.util.concurrent.ListenableFuture;

public interface SrpRequestComponent {
    ListenableFuture getFirstPage();

    ListenableFuture getNextPage();

    ListenableFuture getTopStories();

    ListenableFuture getCanvasCategories();
}
