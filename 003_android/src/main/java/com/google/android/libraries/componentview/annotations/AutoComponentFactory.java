package com.google.android.libraries.componentview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the constructor from which a component's factory and its final subclass are made.
 */
@Target(ElementType.CONSTRUCTOR)
public @interface AutoComponentFactory {
}
