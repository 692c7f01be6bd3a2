package com.google.android.libraries.componentview.components.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.componentview.api.external.Readyable;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$LayoutParamsArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Margin;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.core.Utils;
import com.google.android.libraries.componentview.core.WrapperComponent;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Wraps one child built from LayoutParamsArgs.childComponent. It holds the width, height and
 * margins that the parent applies to that child's layout params.
 */
public class LayoutParamsComponent implements WrapperComponent {
    public final Context context;
    private final ComponentsProto.Component component;
    public final ComponentInflator inflator;
    public final L logger;
    public ComponentsProto.Component paramsComponent;
    public final boolean skipNestedInflation;
    private final SettableFuture readyFuture;
    private LayoutParamsProto$LayoutParamsArgs args;
    public ComponentInterface wrappedComponent;

    public LayoutParamsComponent(Context context, ComponentsProto.Component component, ComponentInflator inflator, L logger) {
        this(context, component, inflator, false, logger);
    }

    public LayoutParamsComponent(Context context, ComponentsProto.Component component, ComponentInflator inflator, boolean skipNestedInflation, L logger) {
        // readyFuture, inflator and skipNestedInflation must be set before bindComponent runs,
        // because applyArgs reads them.
        this.readyFuture = SettableFuture.create();
        this.context = context;
        this.inflator = inflator;
        this.component = component;
        this.skipNestedInflation = skipNestedInflation;
        this.logger = logger;
        // This is called from the constructor, so an override runs before the subclass's own field
        // initializers. Any state a subclass sets here must live in fields that have no
        // initializers.
        bindComponent(component);
    }

    protected void bindComponent(ComponentsProto.Component component) {
        LayoutParamsProto$LayoutParamsArgs layoutParamsArgs;
        if (component.b(LayoutParamsProto$LayoutParamsArgs.extension)) {
            layoutParamsArgs = (LayoutParamsProto$LayoutParamsArgs) component.c(LayoutParamsProto$LayoutParamsArgs.extension);
        } else {
            // With empty args attached, no child is inflated and the sizes are left untouched.
            layoutParamsArgs = new LayoutParamsProto$LayoutParamsArgs();
            component.a(LayoutParamsProto$LayoutParamsArgs.extension, layoutParamsArgs);
        }
        if (layoutParamsArgs != null) {
            applyArgs(layoutParamsArgs);
        }
    }

    protected final void applyArgs(LayoutParamsProto$LayoutParamsArgs layoutParamsArgs) {
        this.args = layoutParamsArgs;
        this.paramsComponent = this.args.childComponent;
        // No child is inflated when skipping, when childComponent is null, or when there is no
        // inflator. In those cases wrappedComponent stays null.
        if (!this.skipNestedInflation && this.paramsComponent != null && this.inflator != null) {
            this.wrappedComponent = this.inflator.inflate(this.paramsComponent);
        }
    }

    public final void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (this.wrappedComponent != null) {
            ComponentInterface componentInterface;
            componentInterface = this.wrappedComponent;
            // Walks down through wrappers to the nearest nested LayoutParamsComponent, which
            // applies its params first.
            while ((componentInterface instanceof WrapperComponent) && !(componentInterface instanceof LayoutParamsComponent)) {
                componentInterface = ((AbstractActionComponent) componentInterface).wrappedComponent;
            }
            if (componentInterface instanceof LayoutParamsComponent) {
                ((LayoutParamsComponent) componentInterface).applyLayoutParams(layoutParams);
            }
        }
        // This runs last, so this component's width, height and margins override those of any
        // nested one.
        applyToParams(layoutParams);
    }

    protected void applyToParams(ViewGroup.LayoutParams layoutParams) {
        if (this.args != null) {
            if (this.args.width != null) {
                layoutParams.width = Utils.resolveDimension(this.context, this.args.width);
            }
            if (this.args.height != null) {
                layoutParams.height = Utils.resolveDimension(this.context, this.args.height);
            }
            if (this.args.margin != null) {
                LayoutParamsProto$Margin margin = this.args.margin;
                // Margins apply only to MarginLayoutParams; other params keep their margins. With
                // density 3.0 and left 4, the left margin is 12 px, truncated toward zero.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // Margins are converted from dp to px; the display density is cached on first use.
                    if (Utils.density < 0.0F) {
                        Utils.density = this.context.getResources().getDisplayMetrics().density;
                    }
                    int left = (int) (Utils.density * margin.left);
                    if (Utils.density < 0.0F) {
                        Utils.density = this.context.getResources().getDisplayMetrics().density;
                    }
                    int top = (int) (Utils.density * margin.top);
                    if (Utils.density < 0.0F) {
                        Utils.density = this.context.getResources().getDisplayMetrics().density;
                    }
                    int right = (int) (Utils.density * margin.right);
                    if (Utils.density < 0.0F) {
                        Utils.density = this.context.getResources().getDisplayMetrics().density;
                    }
                    marginLayoutParams.setMargins(left, top, right, (int) (margin.bottom * Utils.density));
                }
            }
        }
    }

    @Override
    public final ComponentInterface getWrappedComponent() {
        return this.wrappedComponent;
    }

    @Override
    public View getComponentRootView() {
        // Null when no child was inflated.
        return this.wrappedComponent == null ? null : this.wrappedComponent.getComponentRootView();
    }

    @Override
    public final void linkReadyFuture() {
        // With no wrapped child there is nothing to wait for, so a ReadyInfo is given at once.
        // Otherwise the child's ready future is passed on.
        if (this.wrappedComponent == null) {
            this.readyFuture.set(new Readyable.ReadyInfo());
        } else {
            this.readyFuture.setFuture(this.wrappedComponent.getReadyFuture());
        }
    }

    @Override
    public ListenableFuture getReadyFuture() {
        return this.readyFuture;
    }
}
