// Stand-in for the host's interface of the results-page request component.
package com.google.android.apps.gsa.search.core.nativesrpui.api;

import com.google.common.util.concurrent.ListenableFuture;

public interface SrpUiComponent {
    ListenableFuture getResultFuture();
}
