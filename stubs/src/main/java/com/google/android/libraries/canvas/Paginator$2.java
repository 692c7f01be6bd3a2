// Stand-in for the canvas library paginator's listener of its first-page button.
package com.google.android.libraries.canvas;

import android.view.MotionEvent;
import android.view.View;

public class Paginator$2 implements View.OnTouchListener, View.OnClickListener {
    private final Paginator paginator;

    public Paginator$2(Paginator paginator) {
        this.paginator = paginator;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View view) {
        paginator.selectPage("");
    }
}
