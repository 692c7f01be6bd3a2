/*
 * Builds the concrete carousel component, passing the application Logger and the library's L up to
 * the superclass, and binds it once construction completes.
 */
package com.google.android.libraries.componentview.components.elements;

import android.content.Context;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.internal.L;
import com.google.android.libraries.componentview.services.application.Logger;
import com.google.android.libraries.componentview.services.internal.ComponentInflator;

import java.util.concurrent.Executor;

/** The CarouselComponent its factory makes: bound once constructed. */
public final class FinalCarouselComponent extends CarouselComponent {
    public FinalCarouselComponent(Context context, ComponentsProto.Component component, ComponentInflator inflator, Executor executor, Logger logger, L l) {
        super(context, component, inflator, executor, logger, l);
        // Runs after super() so createView and bindComponent see every field the constructor chain
        // set.
        initialize();
    }
}
