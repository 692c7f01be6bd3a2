package com.google.android.libraries.componentview.api.external;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Something whose content becomes ready later, for example once its images have loaded.
 */
public interface Readyable {
    /** Completes with a ReadyInfo when the content is ready. */
    ListenableFuture getReadyFuture();

    public static class ReadyInfo {
    }
}
