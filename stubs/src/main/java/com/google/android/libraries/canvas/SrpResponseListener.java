// Stand-in for the canvas library's listener of the card list's scrolling.
package com.google.android.libraries.canvas;

public interface SrpResponseListener {
    void onScrollChanged(int scrollY, int maxScrollY);
}
