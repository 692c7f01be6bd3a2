// Stand-in for the host's search state: it keeps the queries a plug-in commits.
package com.google.android.apps.gsa.search.core.state;

import com.google.android.apps.gsa.search.shared.actions.errors.SearchError;
import com.google.android.apps.gsa.shared.search.Query;

import java.util.ArrayList;
import java.util.List;

public class SearchState {
    public Query currentQuery;
    public SearchError searchError;
    public boolean busy;
    public final List<Query> committedQueries = new ArrayList<>();

    public SearchError getSearchError() {
        return searchError;
    }

    public boolean isBusy() {
        return busy;
    }

    public void commitQuery(Query query) {
        committedQueries.add(query);
        currentQuery = query;
    }
}
