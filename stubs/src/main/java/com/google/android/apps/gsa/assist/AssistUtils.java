// Stand-in for the host's assist helpers.
package com.google.android.apps.gsa.assist;

import android.animation.LayoutTransition;

public class AssistUtils {
    public static LayoutTransition createLayoutTransition() {
        return new LayoutTransition();
    }
}
