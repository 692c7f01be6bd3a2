package com.google.android.libraries.sense.client;

import java.util.List;

/**
 * Gets the recognition results of one analysis.
 */
public interface SenseCallback {
    void onResults(List results);
}
