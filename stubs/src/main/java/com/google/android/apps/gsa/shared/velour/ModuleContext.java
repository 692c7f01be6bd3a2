// Stand-in for the host's context of a loaded plug-in module: the components it is handed.
package com.google.android.apps.gsa.shared.velour;

public class ModuleContext {
    private final Object componentRegistry;

    public ModuleContext(Object componentRegistry) {
        this.componentRegistry = componentRegistry;
    }

    public Object getComponentRegistry() {
        return componentRegistry;
    }
}
