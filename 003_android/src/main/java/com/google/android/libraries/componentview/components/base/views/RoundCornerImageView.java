/*
 * Draws the image clipped to a rounded rectangle over the whole view when cornerRadii is set, and
 * unclipped when it is null.
 */
package com.google.android.libraries.componentview.components.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
    /**
     * Eight values as x and y radius pairs, starting top-left and going clockwise, as
     * Path.addRoundRect expects.
     */
    public float[] cornerRadii;

    public RoundCornerImageView(Context context) {
        super(context);
    }

    @Override // android.widget.ImageView, android.view.View
    protected void onDraw(Canvas canvas) {
        if (this.cornerRadii != null) {
            Path path = new Path();
            int width = getWidth();
            int height = getHeight();
            path.addRoundRect(new RectF(0.0f, 0.0f, width, height), this.cornerRadii, Path.Direction.CW);
            // The clip is set before super.onDraw so the image is drawn inside it.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
