// Stand-in for the support library's RecyclerView: a ViewGroup with an item count whose measured
// size its layout manager sets.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public int itemCount;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The accessor through which a layout manager sets the measured size. */
    public static void _access$5400(RecyclerView recyclerView, int width, int height) {
        recyclerView.setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
