/*
 * An empty class whose only member is a no-argument constructor that does nothing.
 */
package com.google.android.apps.gsa.extradex.assist;

public class AssistPlaceholder2 {
    public AssistPlaceholder2() {

    }
}
