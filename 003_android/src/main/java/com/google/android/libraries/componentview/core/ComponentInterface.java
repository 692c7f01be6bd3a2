package com.google.android.libraries.componentview.core;

import com.google.android.libraries.componentview.api.external.EmbeddableComponent;
import com.google.android.libraries.componentview.api.external.Readyable;

/**
 * A component built from one node of the tree: its root view and its ready future.
 */
public interface ComponentInterface extends EmbeddableComponent, Readyable {
}
