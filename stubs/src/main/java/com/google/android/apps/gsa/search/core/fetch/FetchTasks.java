// Stand-in for the host's factory of search-result fetches.
package com.google.android.apps.gsa.search.core.fetch;

import com.google.android.apps.gsa.shared.io.NetworkHelper;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

public final class FetchTasks {
    private FetchTasks() {
    }

    public static FetchTask create(Query query, long startMs, SearchResultFetcher fetcher, TaskRunner taskRunner,
            NetworkHelper networkHelper) {
        return new FetchTask(fetcher, startMs);
    }
}
