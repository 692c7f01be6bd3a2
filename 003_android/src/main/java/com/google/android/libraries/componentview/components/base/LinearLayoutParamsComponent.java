package com.google.android.libraries.componentview.components.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$LayoutParamsArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LinearLayoutParamsProto$LinearLayoutParamsArgs;
import com.google.android.libraries.componentview.core.IdProvider;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;
import com.google.common.base.Strings;

/**
 * A layout params wrapper that adds LinearLayout weight, plus a view id on the child's root view.
 */
public class LinearLayoutParamsComponent extends LayoutParamsComponent {
    LinearLayoutParamsProto$LinearLayoutParamsArgs args2;
    private String idName;

    public LinearLayoutParamsComponent(Context context, ComponentsProto.Component component, ComponentInflator inflator, L logger) {
        super(context, component, inflator, logger);
    }

    /**
     * This runs from the superclass constructor. args2 and idName have no initializers, so the
     * values set here are kept.
     */
    @Override
    protected final void bindComponent(ComponentsProto.Component component) {
        LayoutParamsProto$LayoutParamsArgs layoutParamsArgs;
        if (component.b(LinearLayoutParamsProto$LinearLayoutParamsArgs.extension)) {
            this.args2 = (LinearLayoutParamsProto$LinearLayoutParamsArgs) component.c(LinearLayoutParamsProto$LinearLayoutParamsArgs.extension);
        } else {
            this.args2 = new LinearLayoutParamsProto$LinearLayoutParamsArgs();
        }
        if (this.args2 != null) {
            // Only the child, width and height are copied, so margins are never applied for this
            // component.
            layoutParamsArgs = new LayoutParamsProto$LayoutParamsArgs();
            layoutParamsArgs.childComponent = this.args2.childComponent;
            layoutParamsArgs.width = this.args2.width;
            layoutParamsArgs.height = this.args2.height;
            super.applyArgs(layoutParamsArgs);
        }
        this.idName = this.args2.idName;
        View view;
        // This must come after applyArgs, which inflates wrappedComponent; that component's root
        // view receives the id.
        if (this.wrappedComponent != null) {
            view = this.wrappedComponent.getComponentRootView();
            if (view != null && !Strings.isNullOrEmpty(this.idName)) {
                view.setId(IdProvider.idForName(this.idName));
            }
        }
    }

    @Override
    protected final void applyToParams(ViewGroup.LayoutParams layoutParams) {
        super.applyToParams(layoutParams);
        if ((layoutParams instanceof LinearLayout.LayoutParams) && this.args2 != null) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            // A weight of 0 leaves any existing weight in place. The super call runs first, so
            // width and height are set before the weight.
            if (this.args2.weight != 0.0f) {
                linearLayoutParams.weight = this.args2.weight;
            }
        }
    }
}
