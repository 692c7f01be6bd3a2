// Stand-in for the canvas library's container of card views: a column, each card with a margin.
package com.google.android.libraries.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CardsContainer extends LinearLayout {
    public CardsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void prepareCardView(View card) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(16, 8, 16, 8);
        card.setLayoutParams(params);
    }
}
