// Stand-in for the maker's card view (obfuscated name): a LinearLayout that draws a coloured
// background with rounded corners and lifts itself by its elevation. Its padding is kept as the
// content padding; gUX is the delegate that sets colour, radius and elevation.
package com.google.android.c.a;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class a_2 extends LinearLayout {
    public static final Delegate gUX = new Delegate();
    public final Rect mContentPadding = new Rect();
    public final GradientDrawable cardBackground = new GradientDrawable();
    public int maxElevation;

    public a_2(Context context) {
        super(context);
        setBackground(cardBackground);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        mContentPadding.set(left, top, right, bottom);
        super.setPadding(left, top, right, bottom);
    }

    public static final class Delegate {
        /** Background colour. */
        public void a(a_2 card, int color) {
            card.cardBackground.setColor(color);
        }

        /** Corner radius in px. */
        public void a(a_2 card, float radius) {
            card.cardBackground.setCornerRadius(radius);
        }

        /** Maximum elevation in px. */
        public void b(a_2 card, int elevation) {
            card.maxElevation = elevation;
        }

        /** Elevation in px. */
        public void c(a_2 card, int elevation) {
            card.setElevation(elevation);
        }
    }
}
