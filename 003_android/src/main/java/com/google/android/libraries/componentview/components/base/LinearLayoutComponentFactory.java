/*
 * Creates a FinalLinearLayoutComponent for each message, fetching context, inflator, UI executor
 * and logger from providers on every create call.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.inject.annotations.ExecutorType$UI;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class LinearLayoutComponentFactory implements ComponentFactory {
    private final Provider contextProvider;
    /**
     * Expected to supply the executor tagged with the UI executor qualifier, as the constructor
     * parameter is annotated.
     */
    private final Provider executorProvider;
    private final Provider inflatorProvider;
    private final Provider loggerProvider;

    /**
     * The inflator comes before the executor. Since every provider has the type Provider, swapping them
     * would still compile.
     */
    public LinearLayoutComponentFactory(Provider contextProvider, Provider inflatorProvider, @ExecutorType$UI Provider executorProvider, Provider loggerProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Arguments follow the LinearLayoutComponent constructor order: context, component, inflator,
     * executor, logger. A new component is built on each call.
     */
    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        return new FinalLinearLayoutComponent((Context) this.contextProvider.get(), component, (ComponentInflator) this.inflatorProvider.get(), (Executor) this.executorProvider.get(), (L) this.loggerProvider.get());
    }
}
