// Stand-in for the host's holder of the current config.
package com.google.android.apps.gsa.search.core.config;

public class ConfigHolder {
    private final Object config;

    public ConfigHolder(Object config) {
        this.config = config;
    }

    public Object getConfig() {
        return config;
    }
}
