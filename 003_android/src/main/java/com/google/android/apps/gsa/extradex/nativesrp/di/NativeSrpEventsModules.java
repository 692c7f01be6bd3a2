/*
 * Holds the inputs that NativeSrpEventsComponent reads in its constructor. Its providers copy
 * these fields then, so every field must be assigned before the component is built.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;

import java.util.concurrent.Executor;

public final class NativeSrpEventsModules {
    public ViewModule eventsContextModule;
    public SharedComponent sharedComponent;
    public RequestModule eventsModule;
    public Executor executor;
}
