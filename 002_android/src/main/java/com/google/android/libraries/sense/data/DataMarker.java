/*
 * Empty marker interface with no methods or constants.
 */
package com.google.android.libraries.sense.data;

public interface DataMarker {
}
