// Stand-in for the support library's RecyclerView.LayoutParams (obfuscated name).
package android.support.v7.widget;

import android.view.ViewGroup;

public class an extends ViewGroup.MarginLayoutParams {
    public an(int width, int height) {
        super(width, height);
    }
}
