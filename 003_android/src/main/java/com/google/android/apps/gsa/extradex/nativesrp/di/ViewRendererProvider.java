/*
 * Returns the Renderer held by a ViewModule on every get(). The module field is read each time,
 * and a null renderer throws NullPointerException.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.render.Renderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewRendererProvider implements Factory {
  private final ViewModule module;

  @Override
  public final Object get() {
    Renderer vr = Preconditions.checkNotNull(module.renderer, "Cannot return null from a non-@Nullable @Provides method");
    return vr;
  }

  public ViewRendererProvider(ViewModule module) {
    this.module = module;
  }
}
