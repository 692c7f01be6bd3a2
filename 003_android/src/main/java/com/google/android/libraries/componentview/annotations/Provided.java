package com.google.android.libraries.componentview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a constructor parameter that the factory takes from a provider rather than from the proto.
 */
@Target(ElementType.PARAMETER)
public @interface Provided {
}
