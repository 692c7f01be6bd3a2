/*
 * Relays overlay events to the activity. A start-search request launches a new search, a dismissal
 * marks the activity to finish on its next pause, and closing the overlay or changing search mode
 * clears the header presenter's keep-logo-visible flag.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.search.shared.overlay.OverlayListener;

class OverlayEventListener extends OverlayListener {
    final NativeSrpActivity activity;
    final NativeHeaderPresenter headerPresenter;

    OverlayEventListener(NativeSrpActivity activity, NativeHeaderPresenter nativeHeaderPresenter) {
        this.activity = activity;
        this.headerPresenter = nativeHeaderPresenter;
    }

    @Override // com.google.android.apps.gsa.search.shared.overlay.OverlayListener
    public final void onStartSearch() {
        this.activity.startNow();
    }

    @Override // com.google.android.apps.gsa.search.shared.overlay.OverlayListener
    public final void onOverlayClosed() {
        clearTransitionFlag();
    }

    @Override // com.google.android.apps.gsa.search.shared.overlay.OverlayListener
    public final boolean onSearchModeChanged(boolean enabled) {
        clearTransitionFlag();
        return super.onSearchModeChanged(enabled);
    }

    @Override // com.google.android.apps.gsa.search.shared.overlay.OverlayListener
    public final void markDismissed() {
        this.activity.dismissRequested = true;
    }

    /**
     * This runs on the first close or mode change, so the flag from the
     * disable_logo_header_transition extra applies only until then.
     */
    private final void clearTransitionFlag() {
        this.headerPresenter.logoVisibleWhenShown = false;
    }
}
