// Stand-in for the host's scroll listener of a CoScrollContainer.
package com.google.android.apps.gsa.shared.ui;

public abstract class CoScrollListener {
    public abstract void onOffsetChanged(int offset, int maxOffset);
}
