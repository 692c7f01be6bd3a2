// Stand-in for the host's plug-in host: its plug-in loader.
package com.google.android.apps.gsa.shared.velour;

public class PluginHost {
    private final PluginLoader pluginLoader;

    public PluginHost(PluginLoader pluginLoader) {
        this.pluginLoader = pluginLoader;
    }

    public PluginLoader getPluginLoader() {
        return pluginLoader;
    }
}
