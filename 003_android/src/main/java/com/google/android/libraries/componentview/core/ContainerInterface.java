package com.google.android.libraries.componentview.core;

/**
 * Marks a component that holds its children in a container view of its own.
 */
public interface ContainerInterface extends ComponentInterface {
}
