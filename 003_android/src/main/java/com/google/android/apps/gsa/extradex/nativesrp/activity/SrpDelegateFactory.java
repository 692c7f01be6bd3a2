/*
 * Dagger factory that hands out the SrpComponentDelegate from its provider as an SrpDelegate. A
 * null from the provider throws a NullPointerException with the message shown.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SrpDelegateFactory implements Factory
{
  private final Provider componentDelegate;

  public final Object get()
  {
    return (SrpDelegate)Preconditions.checkNotNull((SrpComponentDelegate)this.componentDelegate.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SrpDelegateFactory(Provider componentDelegate) {
    this.componentDelegate = componentDelegate;
  }
}
