package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.common.collect.cf;

import java.util.Set;

/**
 * Stateless singleton. get() hands back the same static set on every call.
 */
public enum FetcherEmptySetFactory implements a.a.d_2 {
    INSTANCE;

    @Override
    public final Object get() {
        return (Set) a.a.k.b(cf.hGt,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
