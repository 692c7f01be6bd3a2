package com.google.android.libraries.componentview.services.internal;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.ImageComponentFactory_Factory;
import com.google.android.libraries.componentview.components.base.LayoutParamsComponentFactory_Factory;
import com.google.android.libraries.componentview.components.base.LinearLayoutComponentFactory_Factory;
import com.google.android.libraries.componentview.components.base.api.nano.ImageProto$ImageArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$LayoutParamsArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LinearLayoutProto$LinearLayoutArgs;
import com.google.android.libraries.componentview.components.elements.CardComponentFactory_Factory;
import com.google.android.libraries.componentview.components.elements.CarouselComponentFactory_Factory;
import com.google.android.libraries.componentview.components.elements.api.nano.CardProto$CardArgs;
import com.google.android.libraries.componentview.components.elements.api.nano.CarouselProto$CarouselArgs;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.core.WrapperComponent;
import com.google.android.libraries.componentview.internal.ComponentFactory;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.application.Logger;
import com.google.m.a.e;

import javax.inject.Provider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Builds a component tree into views. Each node is made by the factory registered for the
 * extension that carries its arguments; the factories get this inflator for nested nodes.
 */
public class ComponentInflator {
    private final Map<e, ComponentFactory> factories = new LinkedHashMap<>();

    public ComponentInflator(Context context, Executor uiExecutor, DeferredImageHelper deferredImageHelper, L l, Logger logger) {
        Provider contextProvider = () -> context;
        Provider inflatorProvider = () -> this;
        Provider executorProvider = () -> uiExecutor;
        Provider deferredImageHelperProvider = () -> deferredImageHelper;
        Provider lProvider = () -> l;
        Provider loggerProvider = () -> logger;
        factories.put(ImageProto$ImageArgs.extension, (ComponentFactory) new ImageComponentFactory_Factory(contextProvider, deferredImageHelperProvider, lProvider).get());
        factories.put(LayoutParamsProto$LayoutParamsArgs.extension, (ComponentFactory) new LayoutParamsComponentFactory_Factory(contextProvider, inflatorProvider, lProvider).get());
        factories.put(LinearLayoutProto$LinearLayoutArgs.extension, (ComponentFactory) new LinearLayoutComponentFactory_Factory(contextProvider, inflatorProvider, executorProvider, lProvider).get());
        factories.put(CardProto$CardArgs.cardArgs, (ComponentFactory) new CardComponentFactory_Factory(contextProvider, inflatorProvider, executorProvider, lProvider).get());
        factories.put(CarouselProto$CarouselArgs.carouselArgs, (ComponentFactory) new CarouselComponentFactory_Factory(contextProvider, inflatorProvider, executorProvider, loggerProvider, lProvider).get());
    }

    /** A wrapper is linked to the readiness of what it wraps. */
    public ComponentInterface inflate(ComponentsProto.Component component) {
        for (Map.Entry<e, ComponentFactory> entry : factories.entrySet()) {
            if (component.b(entry.getKey())) {
                ComponentInterface componentInterface = entry.getValue().create(component);
                if (componentInterface instanceof WrapperComponent) {
                    ((WrapperComponent) componentInterface).linkReadyFuture();
                }
                return componentInterface;
            }
        }
        throw new IllegalArgumentException("No component factory for the node's arguments");
    }
}
