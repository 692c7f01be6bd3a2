// Stand-in for the host's registry of plug-in APIs: creates the API for a plug-in context.
package com.google.android.apps.gsa.shared.velour.api;

public interface VelourRegistry {
    Object create(PluginContext context);
}
