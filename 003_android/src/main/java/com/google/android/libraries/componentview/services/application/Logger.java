package com.google.android.libraries.componentview.services.application;

/**
 * The application's log of user events on components, given to the library by the app.
 */
public interface Logger {
    void logEvent(int sourceId, Object element, String sourceDetails, Object extras);
}
