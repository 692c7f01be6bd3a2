package com.google.android.libraries.componentview.components.base;

import com.google.android.libraries.componentview.core.ComponentInterface;
import com.google.android.libraries.componentview.core.WrapperComponent;

/**
 * A wrapper that adds an action to the component it wraps.
 */
public abstract class AbstractActionComponent implements WrapperComponent {
    public ComponentInterface wrappedComponent;
}
