// Stand-in for the plug-in library's jar loader: the jars on this machine are the entry points it
// was given by name; another name fails with JarLoadException.
package com.google.android.libraries.velour.dynloader;

import android.content.Context;

import com.google.android.apps.gsa.shared.velour.JarLoadException;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;

public class JarLoader {
    private final Context context;
    public final Map<String, Object> entryPoints = new HashMap<>();

    public JarLoader(Context context) {
        this.context = context;
    }

    public ListenableFuture load(Class<?> entryPointClass, String jarName) {
        Object entryPoint = entryPoints.get(jarName);
        if (!entryPointClass.isInstance(entryPoint)) {
            return Futures.immediateFailedFuture(new JarLoadException("no jar " + jarName));
        }
        return Futures.immediateFuture(new LoadedJar(entryPoint, context));
    }
}
