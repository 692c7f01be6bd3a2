package com.google.android.libraries.componentview.inject.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Qualifies the executor that runs work on the UI thread.
 */
@Target(ElementType.PARAMETER)
public @interface ExecutorType$UI {
}
