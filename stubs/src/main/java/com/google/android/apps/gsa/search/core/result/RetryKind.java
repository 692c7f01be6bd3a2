// Stand-in for the host's kinds of retry an error asks for.
package com.google.android.apps.gsa.search.core.result;

public enum RetryKind {
    RETRY_NOW,
    RETRY_LATER
}
