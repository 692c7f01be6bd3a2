/*
 * Builds the concrete card component and binds it in its constructor, once every superclass
 * constructor has set its fields.
 */
package com.google.android.libraries.componentview.components.elements;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import java.util.concurrent.Executor;

/** The CardComponent its factory makes: bound once constructed. */
public final class FinalCardComponent extends CardComponent {
    public FinalCardComponent(Context context, ComponentsProto.Component component, ComponentInflator inflator, Executor executor, L l) {
        super(context, component, inflator, executor, l);
        // Runs after super() returns, so the view is made and bound only once the whole
        // constructor chain has run.
        initialize();
    }
}
