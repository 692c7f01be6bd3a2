/*
 * Runs on the UI thread to hand saved cards back to the canvas, skipping the restore if the cards
 * container already has children, and then clears the activity's savedCards so they are used once.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.shared.util.concurrent.UiRunnable;

class RestoreCardsTask implements UiRunnable {
    final CanvasLoadCallback owner;
    final byte[] savedCards;

    RestoreCardsTask(CanvasLoadCallback canvasLoadCallback, byte[] cards) {
        this.owner = canvasLoadCallback;
        this.savedCards = cards;
    }

    @Override
    public void run() {
        if (this.owner.activity.cardsContainer.getChildCount() == 0) {
            this.owner.activity.canvas.restoreCards(this.savedCards);
        }
        this.owner.activity.savedCards = null;
    }
}
