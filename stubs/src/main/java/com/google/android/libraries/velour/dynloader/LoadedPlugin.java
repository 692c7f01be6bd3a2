// Stand-in for the plug-in library's loaded plug-in: its entry point and context.
package com.google.android.libraries.velour.dynloader;

import com.google.android.apps.gsa.shared.velour.api.PluginContext;

public class LoadedPlugin {
    public final Object entryPoint;
    public final PluginContext pluginContext;

    public LoadedPlugin(Object entryPoint, PluginContext pluginContext) {
        this.entryPoint = entryPoint;
        this.pluginContext = pluginContext;
    }
}
