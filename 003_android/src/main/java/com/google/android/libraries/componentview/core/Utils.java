package com.google.android.libraries.componentview.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$Color;
import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.android.libraries.componentview.components.base.api.nano.LayoutParamsProto$Dimension;

public final class Utils {
    /** Display density, read from the first context that needs it; negative until then. */
    public static float density = -1.0F;

    private Utils() {
    }

    private static int toPx(Context context, float dp) {
        if (density < 0.0F) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (density * dp);
    }

    /** Mode 1 is MATCH_PARENT (-1), mode 2 WRAP_CONTENT (-2); otherwise the value in dp as px. */
    public static int resolveDimension(Context context, LayoutParamsProto$Dimension dimension) {
        switch (dimension.mode) {
            case 1:
                return -1;
            case 2:
                return -2;
            default:
                return toPx(context, dimension.value);
        }
    }

    public static int toColor(AttributesProto$Color color) {
        return color.argb;
    }

    /**
     * Applies the attributes every view takes alike: content description, padding and elevation.
     * Unset ones leave the view as it is.
     */
    public static void applyViewArgs(View view, AttributesProto$ViewArgs viewArgs) {
        Context context = view.getContext();
        if (!viewArgs.contentDescription.isEmpty()) {
            view.setContentDescription(viewArgs.contentDescription);
        }
        if (viewArgs.padding != null) {
            view.setPadding(toPx(context, viewArgs.padding.left), toPx(context, viewArgs.padding.top),
                    toPx(context, viewArgs.padding.right), toPx(context, viewArgs.padding.bottom));
        }
        if (viewArgs.elevation != 0.0F) {
            view.setElevation(toPx(context, viewArgs.elevation));
        }
    }

    /**
     * Rounds the colour layers of a layered (or ripple) background, and the colour states of a
     * state list background, with the eight radii.
     */
    public static void setBackgroundCornerRadii(View view, float[] radii) {
        Drawable background = view.getBackground();
        if (background instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) background;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                layers.setDrawable(i, rounded(layers.getDrawable(i), radii));
            }
        } else if (background instanceof StateListDrawable) {
            StateListDrawable states = (StateListDrawable) background;
            StateListDrawable roundedStates = new StateListDrawable();
            for (int i = 0; i < states.getStateCount(); i++) {
                roundedStates.addState(states.getStateSet(i), rounded(states.getStateDrawable(i), radii));
            }
            view.setBackground(roundedStates);
        }
    }

    private static Drawable rounded(Drawable drawable, float[] radii) {
        if (!(drawable instanceof ColorDrawable)) {
            return drawable;
        }
        PaintDrawable paintDrawable = new PaintDrawable(((ColorDrawable) drawable).getColor());
        paintDrawable.setCornerRadii(radii);
        return paintDrawable;
    }
}
