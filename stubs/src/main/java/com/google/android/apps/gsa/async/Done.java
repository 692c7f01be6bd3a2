// Stand-in for the host's "done" value of futures that carry no result.
package com.google.android.apps.gsa.async;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public enum Done {
    DONE;

    public static final ListenableFuture<Done> DONE_FUTURE = Futures.immediateFuture(DONE);
}
