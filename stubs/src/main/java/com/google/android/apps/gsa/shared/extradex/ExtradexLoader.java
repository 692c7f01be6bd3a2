// Stand-in for the host's loader of another plug-in ("extradex"): it creates the plug-in's start
// class by name, or fails with a DynamicLoadException.
package com.google.android.apps.gsa.shared.extradex;

import com.google.android.libraries.velour.dynloader.errors.DynamicLoadException;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class ExtradexLoader {
    private final String className;

    public ExtradexLoader(String className) {
        this.className = className;
    }

    public ListenableFuture<Object> load() {
        try {
            return Futures.immediateFuture(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            return Futures.immediateFailedFuture(new DynamicLoadException("Cannot load " + className, e));
        }
    }
}
