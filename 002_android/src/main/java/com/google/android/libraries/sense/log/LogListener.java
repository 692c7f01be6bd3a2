package com.google.android.libraries.sense.log;

/**
 * Type of the listener that SenseLog checks after each entry.
 */
public interface LogListener {
}
