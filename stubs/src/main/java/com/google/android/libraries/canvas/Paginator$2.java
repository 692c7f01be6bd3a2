// Stand-in for the canvas library paginator's listener of its first-page button.
package com.google.android.libraries.canvas;

public class Paginator$2 extends Paginator.ButtonListener {
    public Paginator$2(Paginator paginator) {
        super(paginator);
    }

    @Override
    String pageToken() {
        return "";
    }
}
