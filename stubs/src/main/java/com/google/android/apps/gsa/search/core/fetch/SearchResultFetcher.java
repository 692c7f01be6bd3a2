// Stand-in for the host's search-result fetcher: keeps the request it fetches for and the watch
// response attached to it, and hands them on as the result.
package com.google.android.apps.gsa.search.core.fetch;

import com.google.android.apps.gsa.search.core.SearchCore;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.shared.api.UriRequest;
import com.google.android.apps.gsa.shared.logger.LogContext;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.libraries.clock.Clock;
import com.google.schema.clockwork.nano.ClockworkResponse;

public class SearchResultFetcher {
    private final LogContext logContext;
    private final UriRequest request;
    private ClockworkResponse clockworkResponse;
    long fetchStartMs = -1;

    public SearchResultFetcher(TaskRunner taskRunner, GsaConfigFlags configFlags, SearchUrlHelper urlHelper,
            LogContext logContext, UriRequest request, SearchCore searchCore, Clock clock) {
        this.logContext = logContext;
        this.request = request;
    }

    public void setClockworkResponse(ClockworkResponse clockworkResponse) {
        this.clockworkResponse = clockworkResponse;
    }

    public Result getResult() {
        return new Result(request, logContext, fetchStartMs, clockworkResponse);
    }

    /** A fetched search result. */
    public static class Result {
        public final UriRequest request;
        public final LogContext logContext;
        public final long fetchStartMs;
        public final ClockworkResponse clockworkResponse;

        Result(UriRequest request, LogContext logContext, long fetchStartMs, ClockworkResponse clockworkResponse) {
            this.request = request;
            this.logContext = logContext;
            this.fetchStartMs = fetchStartMs;
            this.clockworkResponse = clockworkResponse;
        }

        @Override
        public String toString() {
            return "SearchResult[" + request + ", started at " + fetchStartMs + ", clockwork " + clockworkResponse + "]";
        }
    }
}
