package com.google.android.libraries.componentview.core;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each view id name one generated view id, the same on every call.
 */
public final class IdProvider {
    private static final Map<String, Integer> ids = new HashMap<>();

    private IdProvider() {
    }

    public static synchronized int idForName(String name) {
        return ids.computeIfAbsent(name, unused -> View.generateViewId());
    }
}
