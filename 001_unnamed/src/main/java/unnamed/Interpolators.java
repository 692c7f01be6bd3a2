/*
 * Shares a single accelerate-decelerate interpolator.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public final class Interpolators {
    /**
     * Stateless, so one static instance can serve every animation.
     */
    public static final Interpolator interpolator = new AccelerateDecelerateInterpolator();
}
