package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.common.collect.ImmutableSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

/**
 * Hands out the empty set, ImmutableSet.of(). It is passed through Preconditions.checkNotNull before being
 * returned.
 */
public enum EmptyCollectionProvider implements Factory {
  INSTANCE;

  @Override
  public final Object get() {
    Set set =
        ImmutableSet.of();
    return Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
  }
}
