/*
 * Reads the Query from the given QueryContext on each get() call, not at construction, and returns
 * it after passing it through a.a.k.b.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.shared.search.Query;

public final class SearchQueryProvider implements a.a.d_2 {
    private final QueryContext queryHolder;

    public SearchQueryProvider(QueryContext queryHolder) {
        this.queryHolder = queryHolder;
    }

    @Override
    public final Object get() {
        QueryContext holder = this.queryHolder;
        return (Query) a.a.k.b(holder.query, "Cannot return null from a non-@Nullable @Provides method");
    }
}
