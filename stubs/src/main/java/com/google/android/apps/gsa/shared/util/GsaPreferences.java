// Stand-in for the host's preferences: read from the app's "GSAPrefs" shared preferences.
package com.google.android.apps.gsa.shared.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GsaPreferences {
    private final SharedPreferences preferences;
    public int refreshCount;

    public GsaPreferences(Context context) {
        preferences = context.getSharedPreferences("GSAPrefs", Context.MODE_PRIVATE);
    }

    public void refresh() {
        refreshCount++;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
