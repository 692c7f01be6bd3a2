/*
 * Creates a FinalImageComponent for each component message. Context, deferred image helper and
 * logger are pulled from their providers on every create call.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;

import javax.inject.Provider;

public final class ImageComponentFactory implements ComponentFactory {
    private final Provider contextProvider;
    private final Provider deferredImageHelperProvider;
    private final Provider loggerProvider;

    /**
     * Keeps the providers without calling them, so nothing is resolved until the first create.
     */
    public ImageComponentFactory(Provider contextProvider, Provider deferredImageHelperProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.deferredImageHelperProvider = deferredImageHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Every call returns a new component built from the current provider results, and no instance
     * is reused.
     */
    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        // The providers all have the type Provider, so a wrong order compiles and only fails at these
        // casts.
        return new FinalImageComponent((Context) this.contextProvider.get(), component, (DeferredImageHelper) this.deferredImageHelperProvider.get(), (L) this.loggerProvider.get());
    }
}
