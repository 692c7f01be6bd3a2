// Stand-in for the support library's RecyclerView: a ViewGroup with an item count whose measured
// size its layout manager sets, with its LayoutManager, LayoutParams, Recycler and State.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerView extends ViewGroup {
    public int itemCount;

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Knows its RecyclerView and reads item count and padding from it. */
    public abstract static class LayoutManager {
        public RecyclerView mRecyclerView;

        public int getItemCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.itemCount;
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        /** Sets the measured size of its RecyclerView. */
        public void setMeasuredDimension(int widthSize, int heightSize) {
            mRecyclerView.setMeasuredDimension(widthSize, heightSize);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** Hands out the views it holds by position. */
    public static class Recycler {
        private final List<View> views;

        public Recycler(List<View> views) {
            this.views = views;
        }

        public View getViewForPosition(int position) {
            return views.get(position);
        }
    }

    public static class State {
    }
}
