/*
 * Concrete linear layout component; the inflator, executor and logger go straight to the
 * superclass.
 */
package com.google.android.libraries.componentview.components.base;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import java.util.concurrent.Executor;

/** The LinearLayoutComponent its factory makes: bound once constructed. */
public final class FinalLinearLayoutComponent extends LinearLayoutComponent {
    public FinalLinearLayoutComponent(Context context, ComponentsProto.Component component, ComponentInflator inflator, Executor executor, L logger) {
        super(context, component, inflator, executor, logger);
        // Inflation and binding happen only after every constructor has run, since those steps
        // read the inflator and executor set above.
        initialize();
    }
}
