/*
 * Supplies the ViewContainer stored in a ViewModule. Every get() returns that same instance, and
 * if the module was built with a null container, each call throws NullPointerException.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.nativesrpui.api.ViewContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewContainerProvider implements Factory {
  private final ViewModule module;

  @Override
  public final Object get() {
    ViewContainer crp = Preconditions.checkNotNull(module.viewContainer, "Cannot return null from a non-@Nullable @Provides method");
    return crp;
  }

  public ViewContainerProvider(ViewModule module) {
    this.module = module;
  }
}
