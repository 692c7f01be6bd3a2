/*
 * Creates a LayoutParamsComponent for each component message, drawing context, inflator and logger
 * from providers on every call.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import javax.inject.Provider;

public final class LayoutParamsComponentFactory implements ComponentFactory {
    private final Provider contextProvider;
    private final Provider inflatorProvider;
    private final Provider loggerProvider;

    /**
     * Stores the providers only. Each is resolved later, once per create call.
     */
    public LayoutParamsComponentFactory(Provider contextProvider, Provider inflatorProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Uses the four-argument constructor, so nested inflation is never skipped for components
     * built here.
     */
    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        // All providers have the type Provider, so mixing up their order compiles and only shows up at
        // these casts.
        return new LayoutParamsComponent((Context) this.contextProvider.get(), component, (ComponentInflator) this.inflatorProvider.get(), (L) this.loggerProvider.get());
    }
}
