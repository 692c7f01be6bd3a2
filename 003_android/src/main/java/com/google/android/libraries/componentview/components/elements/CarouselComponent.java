package com.google.android.libraries.componentview.components.elements;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.libraries.componentview.annotations.AutoComponentFactory;
import com.google.android.libraries.componentview.annotations.Provided;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.ViewGroupComponent;
import com.google.android.libraries.componentview.components.elements.api.nano.CarouselProto$CarouselArgs;
import com.google.android.libraries.componentview.components.elements.views.CarouselView;
import com.google.android.libraries.componentview.core.ContainerInterface;
import com.google.android.libraries.componentview.inject.annotations.ExecutorType$UI;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.application.Logger;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import java.util.concurrent.Executor;

/**
 * Children sit in a LinearLayout inside a CarouselView. The carousel may start scrolled to an
 * initial child and logs one event once it has been scrolled far enough.
 */
public class CarouselComponent extends ViewGroupComponent implements ContainerInterface {
    LinearLayout container;
    private CarouselProto$CarouselArgs carouselArgs;
    CarouselView carouselView;
    int initialIndex = 0;
    int initialScrollOffset = 0;
    boolean loggedScroll = false;
    int scrollX = 0;
    final Logger logger;

    @Override
    public final void onDetach() {
    }

    @Override
    protected final View createView(Context context) {
        this.carouselView = new CarouselView(context);
        this.container = new LinearLayout(context);
        this.container.setClipToPadding(false);
        this.container.setClipChildren(false);
        this.carouselView.addView(this.container);
        return this.carouselView;
    }

    @AutoComponentFactory
    public CarouselComponent(@Provided Context context, ComponentsProto.Component component, @Provided ComponentInflator componentInflator, @ExecutorType$UI @Provided Executor executor, @Provided Logger logger, @Provided L l) {
        super(context, component, componentInflator, executor, l);
        this.logger = logger;
    }

    @Override
    protected final void addChildView(View view) {
        this.container.addView(view);
        // -1 is MATCH_PARENT, so each child fills the container height. This relies on addView
        // having set layout params.
        view.getLayoutParams().height = -1;
    }

    @Override
    protected final void bindArgs(ComponentsProto.Component component) {
        if (component.b(CarouselProto$CarouselArgs.carouselArgs)) {
            this.carouselArgs = (CarouselProto$CarouselArgs) component.c(CarouselProto$CarouselArgs.carouselArgs);
        } else {
            this.carouselArgs = new CarouselProto$CarouselArgs();
            component.a(CarouselProto$CarouselArgs.carouselArgs, this.carouselArgs);
        }
        applyArgs(this.carouselArgs.viewArgs);
        // An index of 0 or one out of range keeps the start position. A valid index scrolls before
        // the first draw, once child positions are known.
        if (this.carouselArgs.initialIndex > 0 && this.carouselArgs.initialIndex < this.children.length) {
            this.initialIndex = this.carouselArgs.initialIndex;
            this.carouselView.getViewTreeObserver().addOnPreDrawListener(new CarouselInitialScrollListener(this));
        }
        ComponentsProto.LogInfo logInfo = component.logInfo;
        boolean z = logInfo != null;
        // The callback is always installed but logs only when logInfo is present.
        this.carouselView.onScrollCallback = new CarouselScrollLogger(this, z, logInfo);
    }
}
