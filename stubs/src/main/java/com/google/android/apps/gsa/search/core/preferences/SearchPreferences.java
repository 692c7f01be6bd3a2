// Stand-in for the host's search preferences; the plug-in only passes them on.
package com.google.android.apps.gsa.search.core.preferences;

public class SearchPreferences {
}
