// Stand-in for the host's search settings: values by key in the app's preferences.
package com.google.android.apps.gsa.search.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SearchSettings {
    private final SharedPreferences preferences;

    public SearchSettings(Context context) {
        this.preferences = context.getSharedPreferences("search_settings", Context.MODE_PRIVATE);
    }

    /** The values of the keys that are set. */
    public Map<SettingKey, Object> getSettings(SettingKey[] keys) {
        Map<SettingKey, Object> settings = new HashMap<>();
        for (SettingKey key : keys) {
            settings.put(key, preferences.getAll().get(key.name()));
        }
        return settings;
    }

    public void putSetting(SettingKey key, boolean value) {
        preferences.edit().putBoolean(key.name(), value).commit();
    }
}
