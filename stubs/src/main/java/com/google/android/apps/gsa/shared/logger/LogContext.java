// Stand-in for the host's logging context of a request: the commit it belongs to and its id.
package com.google.android.apps.gsa.shared.logger;

public class LogContext {
    public final long commitId;
    public final long requestId;

    public LogContext(long commitId, long requestId) {
        this.commitId = commitId;
        this.requestId = requestId;
    }
}
