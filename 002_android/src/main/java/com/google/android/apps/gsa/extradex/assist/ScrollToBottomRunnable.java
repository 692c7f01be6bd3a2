/*
 * Scrolls the opt-in activity's scroll view smoothly to the bottom of its content.
 */
package com.google.android.apps.gsa.extradex.assist;

class ScrollToBottomRunnable implements Runnable {
    final ScreenAssistOptInCallbacks callbacks;

    ScrollToBottomRunnable(ScreenAssistOptInCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Targets y equal to the first child's height, which ScrollView clamps to its bottom
        // offset. getChildAt(0) needs the view to have a child.
        this.callbacks.activity.scrollView.smoothScrollTo(0, this.callbacks.activity.scrollView.getChildAt(0).getHeight());
    }
}
