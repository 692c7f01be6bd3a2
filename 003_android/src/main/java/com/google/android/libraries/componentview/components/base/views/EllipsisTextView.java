/*
 * Truncates styled text to a line limit while keeping a suffix and an optional trailing span
 * visible after an ellipsis. Plain text is left to the TextView's own end ellipsizing. For
 * spannable text, onMeasure rebuilds the content from primaryText plus suffixText on every pass
 * and measures it with no line cap. If it needs more than maxLines lines, truncateToWidth cuts the
 * primary part on the last allowed line, then trailingText and suffixText are appended and the
 * view is measured again. The shared BreakIterator keeps each cut on a character boundary.
 */
package com.google.android.libraries.componentview.components.base.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;

import java.text.BreakIterator;
import java.util.HashSet;
import java.util.Set;

public class EllipsisTextView extends TextView {
    /**
     * Characters that are stripped, together with whitespace, from the end of the kept text before
     * the ellipsis is added.
     */
    private static final Set breakCharacters = new HashSet(ImmutableList.of(Character.valueOf('\u2026'), Character.valueOf('.'), Character.valueOf('\u00b7'), Character.valueOf('\u203a')));
    /**
     * Shared by all instances and created by the first constructor; truncateToWidth resets its
     * text on each use.
     */
    private static BreakIterator breakIterator;
    public int maxLines;
    public SpannableStringBuilder primaryText;
    public SpannableStringBuilder suffixText;
    public Spannable trailingText;
    public boolean v14Compatibility;

    public EllipsisTextView(Context context) {
        super(context);
        this.v14Compatibility = false;
        this.primaryText = new SpannableStringBuilder();
        this.suffixText = new SpannableStringBuilder();
        this.trailingText = null;
        this.maxLines = Integer.MAX_VALUE;
        if (breakIterator == null) {
            breakIterator = BreakIterator.getCharacterInstance();
        }
    }

    // Ellipsizing is decided in onMeasure.
    @Override // android.widget.TextView
    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
    }

    private final boolean hasPlainText() {
        return !(getText() instanceof Spannable);
    }

    @Override // android.widget.TextView
    public void setMaxLines(int i) {
        this.maxLines = i;
        if (hasPlainText()) {
            super.setMaxLines(i);
        } else {
            // Spannable text is laid out without a line cap so onMeasure can count how many lines
            // the full content needs.
            super.setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override // android.widget.TextView, android.view.View
    protected void onMeasure(int i, int i2) {
        if (hasPlainText()) {
            // With v14Compatibility set, plain text gets no ellipsis at all.
            super.setEllipsize(!this.v14Compatibility ? TextUtils.TruncateAt.END : null);
            super.onMeasure(i, i2);
            return;
        }
        super.setEllipsize(null);
        setText(this.primaryText);
        if (this.suffixText.length() > 0) {
            append(this.suffixText);
        }
        super.onMeasure(i, i2);
        // A zero layout width skips truncation, since there is no width to measure against.
        if (getLayout().getLineCount() > this.maxLines && getLayout().getWidth() != 0) {
            if (this.v14Compatibility) {
                // This path keeps only the text up to the visible end of the last allowed line,
                // adds no ellipsis and does not measure again.
                int lineVisibleEnd = getLayout().getLineVisibleEnd(this.maxLines - 1);
                setText(new SpannableStringBuilder(getText().subSequence(0, lineVisibleEnd)), TextView.BufferType.SPANNABLE);
            } else {
                // Width reserved for the suffix and trailing text, which are appended after the
                // cut and must still fit on the last line.
                float measureText = getPaint().measureText(this.suffixText, 0, this.suffixText.length());
                truncateToWidth(measureText + (this.trailingText != null ? getPaint().measureText(this.trailingText, 0, this.trailingText.length()) : 0.0f));
                if (this.trailingText != null) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getText());
                    spannableStringBuilder.append((CharSequence) this.trailingText);
                    setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
                if (this.suffixText.length() != 0) {
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(getText());
                    spannableStringBuilder2.append((CharSequence) this.suffixText);
                    setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
                }
                super.onMeasure(i, i2);
            }
        }
    }

    private final void truncateToWidth(float f) {
        // Usable width is 95% of the layout width minus the reserved width and one ellipsis: for a
        // width of 1000 px, 100 px reserved and a 20 px ellipsis, 830 px remain.
        float width = (getLayout().getWidth() * 0.95f) - f;
        float measureText = width - getPaint().measureText("…");
        int i = this.maxLines - 1;
        // The search covers the last allowed line, capped at the primary text length so the cut
        // never falls inside the suffix.
        int min = Math.min(getLayout().getLineStart(i), this.primaryText.length());
        int min2 = Math.min(getLayout().getLineVisibleEnd(i), this.primaryText.length());
        int i2 = min2;
        int i3 = min;
        // Binary search for the furthest offset on the last line that still fits.
        while (true) {
            if (i3 >= i2) {
                break;
            }
            // Rounding the midpoint up lets the loop advance when i3 takes i4. For a range of 40
            // to 60 it tests 50 and keeps 50 if the text from 40 to 50 fits, or else lowers the
            // upper bound to 49.
            int i4 = (i2 + i3 + 1) / 2;
            if (getPaint().measureText(getText(), min, i4) > measureText) {
                i2 = i4 - 1;
            } else {
                i3 = i4;
            }
        }
        int i6 = i3;
        // Backs off over trailing whitespace and break characters before the ellipsis is added.
        while (i6 > 0 && (Character.isWhitespace(getText().charAt(i6 - 1)) || breakCharacters.contains(Character.valueOf(getText().charAt(i6 - 1))))) {
            i6--;
        }
        breakIterator.setText(getText().toString());
        // Moves back to a character boundary so a cluster such as a letter with a combining mark
        // is not split; a result of -1 becomes 0.
        if (!breakIterator.isBoundary(i6)) {
            i6 = breakIterator.preceding(i6);
            if (i6 == -1) {
                i6 = 0;
            }
        }
        setText(new SpannableStringBuilder(getText().subSequence(0, i6)), TextView.BufferType.SPANNABLE);
        setText(appendEllipsisWithSpans(getText()), TextView.BufferType.SPANNABLE);
    }

    private final SpannableStringBuilder appendEllipsisWithSpans(CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) "…");
        if (length > 0) {
            // Spans covering the last kept character are stretched over the ellipsis so it shares
            // their style. Superscript, subscript and relative size spans are excluded, because
            // they would shift or resize it.
            Object[] spans = spannableStringBuilder.getSpans(length - 1, length, Object.class);
            if (spans != null) {
                int length2 = spans.length;
                for (int i = 0; i < length2; i++) {
                    Object obj = spans[i];
                    if (!(obj instanceof SuperscriptSpan) && !(obj instanceof SubscriptSpan) && !(obj instanceof RelativeSizeSpan)) {
                        spannableStringBuilder.setSpan(obj, spannableStringBuilder.getSpanStart(obj), spannableStringBuilder.length(), spannableStringBuilder.getSpanFlags(obj));
                    }
                }
            }
        }
        return spannableStringBuilder;
    }
}
