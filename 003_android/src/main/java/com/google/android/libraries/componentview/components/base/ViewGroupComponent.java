/*
 * Builds a container component and exposes hooks for subclasses. Subclasses supply createView and
 * may override bindArgs, addChildView, onDetach and onContentLoaded. The base versions of
 * bindArgs, applyViewGroupArgs, onDetach and onContentLoaded do nothing. Because this initialize()
 * replaces StaticViewComponent's version instead of calling it, view creation and listener
 * registration are repeated here.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.componentview.api.external.Readyable;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewGroupArgs;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A component whose view holds the components inflated from the node's children. The children
 * are inflated and added before the component is bound; it is ready when they all are.
 */
public abstract class ViewGroupComponent extends StaticViewComponent {
    public final ComponentInflator inflator;
    public final Executor executor;
    /**
     * Filled by initialize() in the order of component.children; stays null until then.
     */
    public ComponentInterface[] children;

    public ViewGroupComponent(Context context, ComponentsProto.Component component, ComponentInflator inflator, Executor executor, L logger) {
        super(context, component, false, logger);
        this.inflator = inflator;
        this.executor = executor;
    }

    @Override
    protected void initialize() {
        // The same first two steps as the base initialize(), which this override does not call.
        this.view = createView(this.context);
        this.view.addOnAttachStateChangeListener(this);
        // One slot per child node. With no children the array is empty, and allAsList over an
        // empty list completes at once, so readyFuture does too.
        this.children = new ComponentInterface[this.component.children.length];
        List<ListenableFuture<Object>> childFutures = new ArrayList<>();
        for (int i = 0; i < this.children.length; i++) {
            this.children[i] = this.inflator.inflate(this.component.children[i]);
            View childView = this.children[i].getComponentRootView();
            // A child with no root view is not added to this view, but its ready future still
            // counts.
            if (childView != null) {
                addChildView(childView);
                // A wrapper's size and margins go on the layout params its view got when added.
                if (this.children[i] instanceof LayoutParamsComponent) {
                    ((LayoutParamsComponent) this.children[i]).applyLayoutParams(childView.getLayoutParams());
                    // Setting the same params object back makes the view request a new layout with
                    // the changed values.
                    childView.setLayoutParams(childView.getLayoutParams());
                }
            }
            childFutures.add(this.children[i].getReadyFuture());
        }
        // Binding comes after every child is added, so bindArgs can act on the children in place.
        bindComponent(this.component);
        // If any child's ready future fails, allAsList fails and readyFuture fails with it.
        this.readyFuture.setFuture(Futures.transform(Futures.allAsList(childFutures), unused -> new Readyable.ReadyInfo(), this.executor));
        // As a listener, onContentLoaded runs on the executor once readyFuture completes, whether
        // it succeeded or failed.
        this.readyFuture.addListener(this::onContentLoaded, this.executor);
    }

    /**
     * Relies on createView having returned a ViewGroup; any other view type fails this cast with
     * ClassCastException.
     */
    protected void addChildView(View view) {
        ((ViewGroup) this.view).addView(view);
    }

    @Override
    protected void bindComponent(ComponentsProto.Component component) {
        // bindComponent only forwards to bindArgs, so subclasses override bindArgs.
        bindArgs(component);
    }

    protected void bindArgs(ComponentsProto.Component component) {
    }

    /** View args that may be unset. */
    protected void applyArgs(AttributesProto$ViewArgs viewArgs) {
        if (viewArgs != null) {
            applyViewArgs(viewArgs);
        }
    }

    protected void applyViewGroupArgs(AttributesProto$ViewGroupArgs viewGroupArgs) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Attach events keep the base class's empty handler; only detach is passed on.
        onDetach();
    }

    public void onDetach() {
    }

    /** Runs on the executor once the children are ready. */
    public void onContentLoaded() {
    }
}
