/*
 * Builds a LinearLayout whose orientation, clipping, gravity and group settings come from a
 * LinearLayoutArgs extension on the component message. Inflator, executor and logger are passed up
 * to ViewGroupComponent.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.libraries.componentview.annotations.AutoComponentFactory;
import com.google.android.libraries.componentview.annotations.Provided;
import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.components.base.api.nano.LinearLayoutProto$LinearLayoutArgs;
import com.google.android.libraries.componentview.inject.annotations.ExecutorType$UI;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import java.util.concurrent.Executor;

public class LinearLayoutComponent extends ViewGroupComponent {
    @AutoComponentFactory
    public LinearLayoutComponent(@Provided Context context, ComponentsProto.Component component, @Provided ComponentInflator inflator, @ExecutorType$UI @Provided Executor executor, @Provided L logger) {
        super(context, component, inflator, executor, logger);
    }

    @Override
    protected final View createView(Context context) {
        return new LinearLayout(context);
    }

    @Override
    protected final void bindComponent(ComponentsProto.Component component) {
        LinearLayoutProto$LinearLayoutArgs linearLayoutArgs;
        // Default gravity, kept when the gravity code is 0 or outside 1 to 4. Each case replaces
        // it with a fixed gravity constant.
        int gravity = 8388611;
        // Unlike ImageComponent, missing args are used locally and not written back into the
        // message.
        if (component.hasExtension(LinearLayoutProto$LinearLayoutArgs.extension)) {
            linearLayoutArgs = (LinearLayoutProto$LinearLayoutArgs) component.getExtension(LinearLayoutProto$LinearLayoutArgs.extension);
        } else {
            linearLayoutArgs = new LinearLayoutProto$LinearLayoutArgs();
        }
        if (linearLayoutArgs.viewArgs != null) {
            applyViewArgs(linearLayoutArgs.viewArgs);
        }
        // Only a true flag changes orientation. False leaves the view's existing orientation in
        // place.
        if (linearLayoutArgs.vertical) {
            ((LinearLayout) this.view).setOrientation(1);
        }
        // Clipping of both children and padding is turned off only when clipChildren is false.
        if (!linearLayoutArgs.clipChildren) {
            ((LinearLayout) this.view).setClipChildren(false);
            ((LinearLayout) this.view).setClipToPadding(false);
        }
        switch (linearLayoutArgs.gravity) {
            case 1:
                gravity = 17;
                break;
            case 2:
                gravity = 1;
                break;
            case 3:
                gravity = 16;
                break;
            case 4:
                gravity = 8388613;
                break;
        }
        ((LinearLayout) this.view).setGravity(gravity);
        // Group args are applied last, after orientation, clipping and gravity.
        if (linearLayoutArgs.viewGroupArgs != null) {
            applyViewGroupArgs(linearLayoutArgs.viewGroupArgs);
        }
    }

    /**
     * Intentionally empty; content loading needs no extra work for this layout.
     */
    @Override
    public final void onContentLoaded() {
    }
}
