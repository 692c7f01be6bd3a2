// Stand-in for the host's plug-in loader: the plug-ins on this machine are the entry points it was
// given by name; another name fails with JarLoadException. It keeps the names loaded.
package com.google.android.apps.gsa.shared.velour;

import android.content.Context;

import com.google.android.apps.gsa.shared.velour.api.PluginContext;
import com.google.android.libraries.velour.dynloader.LoadedPlugin;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginLoader {
    private final Context context;
    public final Map<String, Object> entryPoints = new HashMap<>();
    public final List<String> loaded = new ArrayList<>();

    public PluginLoader(Context context) {
        this.context = context;
    }

    public ListenableFuture load(Class<?> entryPointClass, String name) {
        loaded.add(name);
        Object entryPoint = entryPoints.get(name);
        if (!entryPointClass.isInstance(entryPoint)) {
            return Futures.immediateFailedFuture(new JarLoadException("no plug-in " + name));
        }
        return Futures.immediateFuture(new LoadedPlugin(entryPoint, new PluginContext(context)));
    }
}
