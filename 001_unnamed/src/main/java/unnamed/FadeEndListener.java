/*
 * Runs the fade animation's end action when the animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FadeEndListener extends AnimatorListenerAdapter {
    private ViewFadeAnimation animation;

    FadeEndListener(ViewFadeAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // onEnd is optional, and a null value means nothing runs.
        if (this.animation.onEnd != null) {
            this.animation.onEnd.run();
        }
    }
}
