/*
 * Returns the sessionState field of the given QueryContext, read anew on each get, so later
 * changes to that field are seen.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

public final class SessionStateFactory implements a.a.d_2 {
    private final QueryContext module;

    @Override
    public final Object get() {
        QueryContext queryContext = this.module;
        // The value goes with a null-return message to a.a.k.b, whose result is returned.
        return a.a.k.b(queryContext.sessionState, "Cannot return null from a non-@Nullable @Provides method");
    }

    public SessionStateFactory(QueryContext queryContext) {
        this.module = queryContext;
    }
}
