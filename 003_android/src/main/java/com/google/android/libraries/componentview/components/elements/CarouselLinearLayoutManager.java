/*
 * Sizes a RecyclerView from its first item with a non-zero measured height, instead of measuring
 * all items. Each item is measured with unspecified width and height specs, and its margins are
 * added. The result is kept in measuredSize and then reconciled with the parent's measure specs.
 */
package com.google.android.libraries.componentview.components.elements;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class CarouselLinearLayoutManager extends LinearLayoutManager {
    /**
     * Width and height, with margins, of the last item measured; the array persists across measure
     * passes, so a null view leaves the previous values in place.
     */
    private int[] measuredSize;

    public CarouselLinearLayoutManager(Context context) {
        super(context);
        this.measuredSize = new int[2];
    }

    // Measures items until one has a non-zero height and uses its size unless the spec fixes a dimension.
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int i, int i2) {
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int i3 = 0;
        int i4 = 0;
        // With no items both sizes stay 0 unless the spec fixes them.
        for (int i5 = 0; i5 < getItemCount() && i4 == 0; i5++) {
            // A size and mode of 0 make an unspecified spec, so wrap and match items report their
            // natural size while fixed sizes are kept.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int[] dimensions = this.measuredSize;
            View view = recycler.getViewForPosition(i5);
            if (view != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                dimensions[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                // Example: an item measuring 300 by 120 with 8 px margins on every side stores 316
                // by 136.
                dimensions[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
            }
            int i6 = this.measuredSize[1];
            i3 = this.measuredSize[0];
            i4 = i6;
        }
        // Integer.MIN_VALUE is AT_MOST and 1073741824 is EXACTLY. Both keep the spec width, even
        // at AT_MOST, and only an unspecified mode takes the item width.
        switch (mode) {
            case Integer.MIN_VALUE:
            case 1073741824:
                break;
            default:
                size = i3;
                break;
        }
        // EXACTLY uses the spec height. AT_MOST keeps the item height, capped at the spec height,
        // and an unspecified mode keeps the item height.
        switch (mode2) {
            case Integer.MIN_VALUE:
                // Example: an item height of 136 under AT_MOST 100 gives 100.
                i4 = Math.min(i4, size2);
                break;
            case 1073741824:
                i4 = size2;
                break;
        }
        setMeasuredDimension(size, i4);
    }

}
