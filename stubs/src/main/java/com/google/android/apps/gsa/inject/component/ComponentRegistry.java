// Stand-in for the host's registry of components handed to a plug-in module.
package com.google.android.apps.gsa.inject.component;

public interface ComponentRegistry {
    AssistComponent getAssistComponent();
}
