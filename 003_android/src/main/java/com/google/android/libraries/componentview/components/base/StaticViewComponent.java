package com.google.android.libraries.componentview.components.base;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.core.Utils;
import com.google.android.libraries.componentview.internal.L;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * A component whose root is the one view createView makes. The view is made and bound in
 * initialize(), which the final subclass calls once all constructors have set their fields.
 */
public abstract class StaticViewComponent implements ComponentInterface, View.OnAttachStateChangeListener {
    public final Context context;
    public final ComponentsProto.Component component;
    public final L logger;
    public final SettableFuture readyFuture = SettableFuture.create();
    public View view;

    /** Callers pass false for the flag; none shows what true would ask. */
    public StaticViewComponent(Context context, ComponentsProto.Component component, boolean flag, L logger) {
        this.context = context;
        this.component = component;
        this.logger = logger;
    }

    protected void initialize() {
        this.view = createView(this.context);
        this.view.addOnAttachStateChangeListener(this);
        bindComponent(this.component);
    }

    protected abstract View createView(Context context);

    protected abstract void bindComponent(ComponentsProto.Component component);

    /** The background colour, then the attributes every view takes. */
    protected void applyViewArgs(AttributesProto$ViewArgs viewArgs) {
        if (viewArgs.backgroundColor != null) {
            this.view.setBackgroundColor(Utils.toColor(viewArgs.backgroundColor));
        }
        Utils.applyViewArgs(this.view, viewArgs);
    }

    @Override
    public View getComponentRootView() {
        return this.view;
    }

    @Override
    public ListenableFuture getReadyFuture() {
        return this.readyFuture;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
