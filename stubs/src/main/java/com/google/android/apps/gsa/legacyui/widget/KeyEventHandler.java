// Stand-in for the host's handler of keys on the search plate.
package com.google.android.apps.gsa.legacyui.widget;

public class KeyEventHandler {
    public boolean isBackHandled(int keyCode) {
        return false;
    }
}
