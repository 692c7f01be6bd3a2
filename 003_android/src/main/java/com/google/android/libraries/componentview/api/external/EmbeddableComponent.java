package com.google.android.libraries.componentview.api.external;

import android.view.View;

/**
 * A component as an embedding app sees it: a root view to attach.
 */
public interface EmbeddableComponent {
    View getComponentRootView();
}
