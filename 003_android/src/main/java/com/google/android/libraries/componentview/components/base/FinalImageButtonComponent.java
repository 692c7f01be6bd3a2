/*
 * Concrete image button that forwards every argument to ImageComponent unchanged.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.DeferredImageHelper;

/** The image button its factory makes: an image component, bound once constructed. */
public final class FinalImageButtonComponent extends ImageComponent {
    public FinalImageButtonComponent(Context context, ComponentsProto.Component component, DeferredImageHelper deferredImageHelper, L logger) {
        super(context, component, deferredImageHelper, logger);
        // initialize() runs last so createView and bindComponent see fields that every superclass
        // constructor has already set; calling it earlier would read unset fields.
        initialize();
    }
}
