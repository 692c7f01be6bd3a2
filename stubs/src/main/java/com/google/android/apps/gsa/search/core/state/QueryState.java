// Stand-in for the host's query state: the current and committed query and the current result.
// It keeps the queries committed and resubmitted.
package com.google.android.apps.gsa.search.core.state;

import com.google.android.apps.gsa.search.core.result.ObservableSearchResult;
import com.google.android.apps.gsa.shared.search.Query;

import java.util.ArrayList;
import java.util.List;

public class QueryState {
    public Query currentQuery = Query.EMPTY;
    public Query committedQuery = Query.EMPTY;
    public ObservableSearchResult searchResult;
    public boolean inCorpusClusterBottomSheet;
    public final List<Query> committedQueries = new ArrayList<>();
    public final List<Query> resubmittedQueries = new ArrayList<>();

    public void commit(Query query) {
        committedQueries.add(query);
        committedQuery = query;
        currentQuery = query;
    }

    public void resubmit(Query query) {
        resubmittedQueries.add(query);
        currentQuery = query;
    }

    public boolean isInCorpusClusterBottomSheet() {
        return inCorpusClusterBottomSheet;
    }
}
