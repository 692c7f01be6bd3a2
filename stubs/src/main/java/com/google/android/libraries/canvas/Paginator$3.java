// Stand-in for the canvas library paginator's listener of its previous-page button.
package com.google.android.libraries.canvas;

public class Paginator$3 extends Paginator.ButtonListener {
    public Paginator$3(Paginator paginator) {
        super(paginator);
    }

    @Override
    String pageToken() {
        return paginator.previousPageToken;
    }
}
