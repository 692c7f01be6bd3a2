package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.common.collect.ImmutableSet;

import inject.internal.Factory;
import inject.internal.NullChecks;

import java.util.Set;

/**
 * Hands out the empty set, ImmutableSet.of(). It is passed through NullChecks.checkNotNull before being
 * returned.
 */
public enum EmptySetProvider implements Factory {
  INSTANCE;

  @Override
  public final Object get() {
    Set set =
        ImmutableSet.of();
    return (Set) NullChecks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
  }
}
