/*
 * Creates card components on request, pulling a fresh value from each provider on every create
 * call. Those values go, with the given component proto, to the FinalCardComponent constructor.
 * The constructor takes the providers in the order context, inflator, executor, L, which differs
 * from their field order.
 */
package com.google.android.libraries.componentview.components.elements;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.inject.annotations.ExecutorType$UI;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class CardComponentFactory implements ComponentFactory {
    private final Provider contextProvider;
    private final Provider executorProvider;
    private final Provider inflatorProvider;
    private final Provider lProvider;

    @Override
    public final ComponentInterface create(ComponentsProto.Component component) {
        // The executor provider is the one marked as the UI executor, matching the component
        // constructor's executor argument.
        return new FinalCardComponent((Context) this.contextProvider.get(), component, (ComponentInflator) this.inflatorProvider.get(), (Executor) this.executorProvider.get(), (L) this.lProvider.get());
    }

    public CardComponentFactory(Provider contextProvider, Provider inflatorProvider, @ExecutorType$UI Provider executorProvider, Provider lProvider) {
        this.contextProvider = contextProvider;
        this.inflatorProvider = inflatorProvider;
        this.executorProvider = executorProvider;
        this.lProvider = lProvider;
    }
}
