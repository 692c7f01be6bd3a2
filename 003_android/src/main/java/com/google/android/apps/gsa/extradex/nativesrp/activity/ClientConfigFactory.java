/*
 * Dagger factory that produces a new ClientConfig on each get(), built from two fixed numeric
 * values and the name NativeSrpActivity.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.search.shared.service.ClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientConfigFactory implements Factory
{
  private final Provider dependency;

  public final Object get()
  {
    this.dependency.get();
    // The config is rebuilt on every call, and checkNotNull cannot fail on a freshly constructed
    // object.
    return (ClientConfig)Preconditions.checkNotNull(new ClientConfig(26628801430550L, 16L, "NativeSrpActivity"), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ClientConfigFactory(Provider dependency) {
    this.dependency = dependency;
  }
}
