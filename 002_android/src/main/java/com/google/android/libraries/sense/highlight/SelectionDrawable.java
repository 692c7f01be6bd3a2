/*
 * Draws the part of a bitmap inside a source rect, copied into a same-size rect at the origin, so
 * the crop shows at the drawable's top left at 1:1 whatever bounds it is given. Alpha and color
 * filters are ignored and the drawable reports itself opaque.
 */
package com.google.android.libraries.sense.highlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

class SelectionDrawable extends Drawable {
    private final Bitmap bitmap;
    private final Rect sourceRect;
    private final Rect destRect;

    SelectionDrawable(Bitmap bitmap, Rect bounds) {
        this.bitmap = bitmap;
        this.sourceRect = bounds;
        this.destRect = new Rect(0, 0, this.sourceRect.width(), this.sourceRect.height());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, this.sourceRect, this.destRect, null);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
