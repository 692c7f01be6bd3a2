// Stand-in for the support library's RecyclerView.LayoutManager (obfuscated name): it knows its
// RecyclerView and reads item count and padding from it.
package android.support.v7.widget;

public abstract class am {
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
}
