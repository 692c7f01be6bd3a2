package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Stateless singleton. get() hands back the same static set on every call.
 */
public enum FetcherEmptySetFactory implements a.a.d_2 {
    INSTANCE;

    @Override
    public final Object get() {
        return (Set) a.a.k.b(ImmutableSet.of(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
