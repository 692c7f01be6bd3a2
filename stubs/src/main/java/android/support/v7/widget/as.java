// Stand-in for the support library's RecyclerView.Recycler (obfuscated name): hands out the views
// it holds by position.
package android.support.v7.widget;

import android.view.View;

import java.util.List;

public class as {
    private final List<View> views;

    public as(List<View> views) {
        this.views = views;
    }

    /** getViewForPosition */
    public View ai(int position) {
        return views.get(position);
    }
}
