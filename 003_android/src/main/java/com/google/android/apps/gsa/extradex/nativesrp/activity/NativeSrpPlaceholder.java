/*
 * Empty class with no members or behavior of its own.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

public class NativeSrpPlaceholder {
}
