/*
 * Dagger factory that hands out the SrpComponentDelegate from its provider as a ClientCallback. A
 * null from the provider fails with a NullPointerException carrying the message shown.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.search.shared.service.ClientCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCallbackFactory implements Factory
{
  private final Provider componentDelegate;

  public final Object get()
  {
    return (ClientCallback)Preconditions.checkNotNull((SrpComponentDelegate)this.componentDelegate.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ClientCallbackFactory(Provider componentDelegate) {
    this.componentDelegate = componentDelegate;
  }
}
