/*
 * Concrete ImageComponent that passes its four arguments straight up to the superclass.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;

/** The ImageComponent its factory makes: bound once constructed. */
public final class FinalImageComponent extends ImageComponent {
    public FinalImageComponent(Context context, ComponentsProto.Component component, DeferredImageHelper deferredImageHelper, L logger) {
        super(context, component, deferredImageHelper, logger);
        // Runs only after the super constructor returns, so the view is made and bound with every
        // field already assigned.
        initialize();
    }
}
