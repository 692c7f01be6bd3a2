/*
 * Empty public class with no members, state or behaviour.
 */
package com.google.android.apps.gsa.extradex.assist;

public class AssistPlaceholder {
}
