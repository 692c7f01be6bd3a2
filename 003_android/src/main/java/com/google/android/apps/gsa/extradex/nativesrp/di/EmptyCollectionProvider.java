package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.common.collect.cf;

import inject.internal.Factory;
import inject.internal.NullChecks;

import java.util.Set;

/**
 * Hands out the Set held in cf.hGt. It is passed through NullChecks.checkNotNull before being
 * returned.
 */
public enum EmptyCollectionProvider implements Factory {
  INSTANCE;

  @Override
  public final Object get() {
    Set set =
        cf.hGt;
    return (Set) NullChecks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
  }
}
