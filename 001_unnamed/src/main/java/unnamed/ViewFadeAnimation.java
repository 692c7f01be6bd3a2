/*
 * Slides and fades a page over a third of the screen height in 200 ms. It then runs an optional
 * end action.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class ViewFadeAnimation implements Runnable {
    final ImageViewerPage page;
    private boolean fadeIn;
    final View overlay;
    final Runnable onEnd;

    ViewFadeAnimation(ImageViewerPage imageViewerPage, boolean fadeIn, View overlay, Runnable onEnd) {
        this.page = imageViewerPage;
        this.fadeIn = fadeIn;
        this.overlay = overlay;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        // Example: a screen height of 1800 gives a distance of 600.
        int distance = this.page.screenHeight / 3;
        // Fading in animates the offset from 600 down to 0; fading out goes from 0 up to 600.
        ValueAnimator animator = ValueAnimator.ofFloat(this.fadeIn ? (float) distance : 0.0f, this.fadeIn ? 0.0f : (float) distance);
        animator.setDuration(200);
        animator.setInterpolator(ImageViewerPage.accelerateInterpolator);
        // The update listener applies each offset to the container and the overlay, scaled by the
        // same distance.
        animator.addUpdateListener(new FadeUpdateListener(this, distance));
        animator.addListener(new FadeEndListener(this));
        animator.start();
    }
}
