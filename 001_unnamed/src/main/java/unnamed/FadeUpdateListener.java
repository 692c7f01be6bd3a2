/*
 * Per animation frame, slides the page container down by the current offset and fades both the
 * container and the dark overlay in proportion.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private ViewFadeAnimation animation;
    private int maxOffset;

    FadeUpdateListener(ViewFadeAnimation animation, int maxOffset) {
        this.animation = animation;
        this.maxOffset = maxOffset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float offset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.animation.page.layoutContainer.setTranslationY(offset);
        // Example: maxOffset 300 and offset 150 give alpha 0.5.
        this.animation.page.layoutContainer.setAlpha(1.0f - (offset / ((float) this.maxOffset)));
        // The overlay alpha is capped at offset equal to maxOffset. A touch-locked page starts
        // from 255, otherwise 128, so offset 150 of 300 gives 127 or 64.
        this.animation.overlay.setBackgroundColor(Color.argb((int) ((1.0f - Math.min(1.0f, offset / ((float) this.maxOffset))) * (this.animation.page.isTouchLocked() ? 255.0f : 128.0f)), 0, 0, 0));
    }
}
