// Stand-in for the host's query state: queries waiting for a client, and the results and finishes
// the plug-ins report for them; the current and committed query and the current result. It keeps
// the queries committed and resubmitted.
package com.google.android.apps.gsa.search.core.state;

import com.google.android.apps.gsa.search.core.result.ObservableSearchResult;
import com.google.android.apps.gsa.shared.search.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryState {
    /** The query committed for each client, until the client takes it. */
    public final Map<String, Query> pendingQueries = new HashMap<>();
    public final Map<Query, Object> searchResults = new HashMap<>();
    public final List<Query> finishedQueries = new ArrayList<>();
    public Query currentQuery = Query.EMPTY;
    public Query committedQuery = Query.EMPTY;
    public ObservableSearchResult searchResult;
    public boolean inCorpusClusterBottomSheet;
    public final List<Query> committedQueries = new ArrayList<>();
    public final List<Query> resubmittedQueries = new ArrayList<>();

    public synchronized Query takeQuery(String client) {
        return pendingQueries.remove(client);
    }

    public synchronized void setSearchResult(Query query, Object result) {
        searchResults.put(query, result);
    }

    public synchronized void finishQuery(Query query) {
        finishedQueries.add(query);
    }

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
