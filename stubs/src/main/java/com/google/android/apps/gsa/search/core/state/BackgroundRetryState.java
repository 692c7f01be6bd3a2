// Stand-in for the host's background-retry state: what is pending, and whether a retry may run now.
package com.google.android.apps.gsa.search.core.state;

public class BackgroundRetryState {
    public boolean retryAllowed = true;
    public boolean urgentRetryPending;
    public boolean retryPending;
    public boolean notificationPending;

    public boolean canRetry() {
        return retryAllowed;
    }
}
