package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;

import d.a.a_2;

/**
 * Creates a FinalImageButtonComponent for each component proto. The context, image helper and
 * loggerProvider values are read from the providers on every call, not once.
 */
public final class ImageButtonComponentFactory implements ComponentFactory {
    private final a_2 contextProvider;
    private final a_2 deferredImageHelperProvider;
    private final a_2 loggerProvider;

    public ImageButtonComponentFactory(a_2 contextProvider, a_2 deferredImageHelperProvider, a_2 loggerProvider) {
        this.contextProvider = contextProvider;
        this.deferredImageHelperProvider = deferredImageHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        // All three providers have the type a_2, so passing them in the wrong order still compiles
        // and only fails at these casts.
        return new FinalImageButtonComponent((Context) this.contextProvider.get(), component, (DeferredImageHelper) this.deferredImageHelperProvider.get(), (L) this.loggerProvider.get());
    }
}
