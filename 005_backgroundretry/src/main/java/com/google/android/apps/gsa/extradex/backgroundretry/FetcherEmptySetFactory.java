/*
 * Single-instance factory whose get returns an empty immutable set, used as the set input of the
 * fetcher's monitor binding.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public enum FetcherEmptySetFactory implements Factory {
    INSTANCE;

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(ImmutableSet.of(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
