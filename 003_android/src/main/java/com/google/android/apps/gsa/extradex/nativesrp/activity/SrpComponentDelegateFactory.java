/*
 * Stateless singleton Dagger factory; each get() returns a new SrpComponentDelegate rather than a
 * shared one.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public enum SrpComponentDelegateFactory
  implements Factory
{
  INSTANCE;

  public final Object get()
  {
    return (SrpComponentDelegate)Preconditions.checkNotNull(new SrpComponentDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
