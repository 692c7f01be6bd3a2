// Stand-in for the host's error that asks for a retry, now or after a delay.
package com.google.android.apps.gsa.search.core.result;

import com.google.android.apps.gsa.shared.exception.GsaError;

public class RetryError extends GsaError {
    public final RetryKind kind;
    public final long retryDelayMs;

    public RetryError(RetryKind kind, long retryDelayMs) {
        super("retry " + kind + " after " + retryDelayMs + " ms");
        this.kind = kind;
        this.retryDelayMs = retryDelayMs;
    }
}
