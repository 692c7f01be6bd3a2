// Stand-in for the canvas library paginator's listener of its next-page button.
package com.google.android.libraries.canvas;

public class Paginator$4 extends Paginator.ButtonListener {
    public Paginator$4(Paginator paginator) {
        super(paginator);
    }

    @Override
    String pageToken() {
        return paginator.nextPageToken;
    }
}
