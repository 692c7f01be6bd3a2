// Stand-in for the host's provider of the plug-in host, if there is one.
package com.google.android.apps.gsa.shared.velour;

public class PluginHostProvider {
    private final PluginHost pluginHost;

    public PluginHostProvider(PluginHost pluginHost) {
        this.pluginHost = pluginHost;
    }

    public PluginHost getPluginHost() {
        return pluginHost;
    }
}
