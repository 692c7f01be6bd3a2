/*
 * Holds the inputs that NativeSrpComponent reads in its constructor. appComponent and
 * sharedComponent are copied into providers at that point, so they must be set beforehand.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.app.component.AppComponent;
import com.google.android.apps.gsa.concurrent.config.component.SharedComponent;

import java.util.concurrent.Executor;

public final class NativeSrpModules {
    public SharedComponent sharedComponent;
    public AppComponent appComponent;
    public QueryContext contextModule;
    public SessionModule nativeModule;
    public Executor executor;
}
