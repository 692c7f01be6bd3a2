package com.google.android.libraries.sense.client;

import com.google.android.libraries.sense.log.MainHandler;

public class SenseInitializer {
    /**
     * Creates the main-thread handler that SenseClient delivers results on, before any client
     * thread needs it.
     */
    public static void initialize() {
        MainHandler.getMainHandler();
    }
}
