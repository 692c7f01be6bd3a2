package com.google.android.libraries.sense.log;

/**
 * Type of the listener that Logger2 checks after each entry.
 */
public interface LogListener {
}
