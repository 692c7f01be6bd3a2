// Stand-in for the host's search error.
package com.google.android.apps.gsa.search.shared.actions.errors;

import com.google.android.apps.gsa.shared.search.Query;

public class SearchError {
    private final Query query;
    private final int flags;

    public SearchError(Query query, int flags) {
        this.query = query;
        this.flags = flags;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public Query getQuery() {
        return query;
    }
}
