/*
 * Draws one line of text sized so its width fills the view less the padding on both sides,
 * centered vertically and starting at the left padding.
 */
package com.google.android.libraries.sense.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

class HighlightTextView extends View {
    private final Paint paint;
    private final int padding;
    private String text;

    public HighlightTextView(Context context, int textColor, int padding) {
        super(context);
        this.padding = padding;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(textColor);
        this.paint.setTextAlign(Paint.Align.LEFT);
    }

    final void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The text is measured at a reference size of 48 and scaled linearly: width 300, padding
        // 10 and text 140 wide give (280 × 48) / 140 = 96. setText must come before measuring,
        // since text is read here.
        this.paint.setTextSize(48.0f);
        Rect textBounds = new Rect();
        this.paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        float desiredSize = (((float) (getMeasuredWidth() - (this.padding << 1))) * 48.0f) / ((float) textBounds.width());
        this.paint.setTextSize(desiredSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect textBounds = new Rect();
        this.paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        // The baseline is half the height minus the text bounds' exact center, which centers the
        // glyph box vertically.
        canvas.drawText(this.text, (float) this.padding, ((float) (getMeasuredHeight() / 2)) - textBounds.exactCenterY(), this.paint);
    }
}
