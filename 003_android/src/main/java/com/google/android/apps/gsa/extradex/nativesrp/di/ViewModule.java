/*
 * Holds the Renderer and ViewContainer that ViewRendererProvider and ViewContainerProvider hand
 * out. Both are final, and null is rejected only by those providers.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.render.Renderer;
import com.google.android.apps.gsa.search.core.nativesrpui.api.ViewContainer;

public class ViewModule {
  final Renderer renderer;
  final ViewContainer viewContainer;

  public ViewModule(Renderer renderer, ViewContainer viewContainer) {
    this.renderer = renderer;
    this.viewContainer = viewContainer;
  }
}
