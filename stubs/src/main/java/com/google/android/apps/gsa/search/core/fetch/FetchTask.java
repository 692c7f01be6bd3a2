// Stand-in for the host's fetch of a search result; the search back end is not rebuilt, so starting
// it marks when the fetch began.
package com.google.android.apps.gsa.search.core.fetch;

public class FetchTask {
    private final SearchResultFetcher fetcher;
    private final long startMs;

    FetchTask(SearchResultFetcher fetcher, long startMs) {
        this.fetcher = fetcher;
        this.startMs = startMs;
    }

    public void start() {
        fetcher.fetchStartMs = startMs;
    }
}
