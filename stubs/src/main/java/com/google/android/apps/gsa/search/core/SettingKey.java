// Stand-in for the host's setting keys.
package com.google.android.apps.gsa.search.core;

public enum SettingKey {
    OPT_IN
}
