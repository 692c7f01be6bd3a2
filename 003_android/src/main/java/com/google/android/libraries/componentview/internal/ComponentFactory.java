package com.google.android.libraries.componentview.internal;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.android.libraries.componentview.core.ComponentInterface;

/**
 * Builds the component for one node of the tree.
 */
public interface ComponentFactory {
    ComponentInterface create(ComponentsProto.Component component);
}
