// Stand-in for the host's listener of the search overlay.
package com.google.android.apps.gsa.search.shared.overlay;

public class OverlayListener {
    public void onStartSearch() {
    }

    public void onOverlayClosed() {
    }

    public boolean onSearchModeChanged(boolean enabled) {
        return false;
    }

    public void markDismissed() {
    }
}
