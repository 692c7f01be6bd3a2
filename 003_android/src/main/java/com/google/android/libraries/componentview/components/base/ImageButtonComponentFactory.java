/*
 * Builds a FinalImageButtonComponent for each component message it receives. The context, deferred
 * image helper and logger are fetched from their providers at that moment, not when the factory is
 * constructed.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;

import javax.inject.Provider;

public final class ImageButtonComponentFactory implements ComponentFactory {
    private final Provider contextProvider;
    private final Provider deferredImageHelperProvider;
    private final Provider loggerProvider;

    /**
     * Only stores the providers. None is queried until create runs, so each new component gets
     * whatever the providers return at that time.
     */
    public ImageButtonComponentFactory(Provider contextProvider, Provider deferredImageHelperProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.deferredImageHelperProvider = deferredImageHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call builds a separate component from fresh provider results, and nothing is cached
     * between calls.
     */
    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        // All three providers have the type Provider, so passing them in the wrong order still compiles
        // and only fails at these casts.
        return new FinalImageButtonComponent((Context) this.contextProvider.get(), component, (DeferredImageHelper) this.deferredImageHelperProvider.get(), (L) this.loggerProvider.get());
    }
}
