/*
 * Exercises two custom views under Robolectric's native graphics mode, so text layout and canvas
 * drawing give real line counts and pixels. Each test builds a view from the application context,
 * measures it with explicit specs, then inspects the resulting text layout or a bitmap the view
 * was drawn into.
 */
package com.google.android.libraries.componentview.components.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    @Test
    public void ellipsisTextViewKeepsItsSuffixAfterTheEllipsis() {
        EllipsisTextView view = new EllipsisTextView(RuntimeEnvironment.getApplication());
        // Width 200 matches the exact width spec used below; -2 is WRAP_CONTENT, so the height
        // follows the two-line limit.
        view.setLayoutParams(new ViewGroup.LayoutParams(200, -2));
        view.setText("", TextView.BufferType.SPANNABLE);
        view.setMaxLines(2);
        // The primary text is far longer than two 200-pixel lines, so measuring has to cut it; the
        // shown text must then end with the ellipsis followed by the suffix and be shorter than
        // the primary text alone.
        view.primaryText.append("The quick brown fox jumps over the lazy dog again and again, far past the end of two lines");
        view.suffixText.append(" · 3 min");
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        String text = view.getText().toString();
        assertTrue(text, text.endsWith("… · 3 min"));
        assertTrue(text, text.length() < view.primaryText.length());
        assertEquals(2, view.getLayout().getLineCount());
    }

    @Test
    public void roundCornerImageViewClipsItsCorners() {
        RoundCornerImageView view = new RoundCornerImageView(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.RED);
        view.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.BLUE));
        // Radii come in x,y pairs per corner starting at top-left, so only the top-left corner is
        // rounded, with radius 10.
        view.cornerRadii = new float[] {10, 10, 0, 0, 0, 0, 0, 0};
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The rounded corner clips the image but not the background, so red shows at (0,0) while
        // the square top-right corner and the centre stay blue.
        assertEquals(Color.RED, bitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, bitmap.getPixel(39, 0));
        assertEquals(Color.BLUE, bitmap.getPixel(20, 20));
    }
}
