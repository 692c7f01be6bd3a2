package com.google.android.libraries.componentview.core;

/**
 * A component whose view is the view of the one component it wraps.
 */
public interface WrapperComponent extends ComponentInterface {
    ComponentInterface getWrappedComponent();

    /** Makes this component ready when the wrapped one is. */
    void linkReadyFuture();
}
