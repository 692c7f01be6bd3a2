/*
 * A horizontal pager. setAdapter and setCurrentItem clamp the index and call populate, which keeps
 * adapter items only for the current position and its two neighbours, scrolls to the current page
 * and tells the activity. Children are laid out side by side, one width apart. Touch tracking
 * scrolls with the finger and, on release, picks the next page, the previous one or the same one.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shows one page of its adapter at a time and keeps the pages on either side ready. A horizontal
 * swipe over a third of the width moves to the next or previous page.
 */
public final class ImagePager extends ViewGroup {
  /**
   * Maps a position to the adapter's item object, for at most three positions: the current one and
   * its neighbours.
   */
  private final SparseArray<Object> keys = new SparseArray<Object>();
  private final int touchSlop;
  private ViewPagerAdapter adapter;
  ImageViewerActivity activity;
  int currentItem;
  private float downX;
  private float downY;
  private boolean dragging;

  public ImagePager(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  void setAdapter(ViewPagerAdapter adapter, int item) {
    this.adapter = adapter;
    setCurrentItem(item);
  }

  void setCurrentItem(int item) {
    // Clamps into 0 to count-1: with 9 pages, 12 gives 8 and -1 gives 0; an empty adapter also
    // gives 0.
    currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
    populate();
  }

  /** Creates the pages next to the current one, destroys the others and marks the current one. */
  void populate() {
    // Goes backwards because removeAt shifts the later indices. For example, moving from page 3 to
    // page 5 destroys 2 and 3, keeps 4, and the next loop creates 5 and 6.
    for (int i = keys.size() - 1; i >= 0; i--) {
      if (Math.abs(keys.keyAt(i) - currentItem) > 1) {
        adapter.destroyItem(this, keys.valueAt(i));
        keys.removeAt(i);
      }
    }
    for (int position = currentItem - 1; position <= currentItem + 1; position++) {
      if (position >= 0 && position < adapter.getCount() && keys.get(position) == null) {
        keys.put(position, adapter.instantiateItem(this, position));
      }
    }
    if (keys.get(currentItem) != null) {
      adapter.setPrimaryItem(currentItem, keys.get(currentItem));
    }
    // Before the first layout getWidth is 0, so this scrolls to 0; onLayout scrolls again with the
    // real width.
    scrollTo(currentItem * getWidth(), 0);
    requestLayout();
    if (activity != null) {
      activity.onPageSelected(currentItem);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      for (int k = 0; k < keys.size(); k++) {
        // Each child is placed at its position times the width, so page 2 on a 1080-pixel pager
        // spans 2160 to 3240.
        if (adapter.isViewFromObject(child, keys.valueAt(k))) {
          child.layout(keys.keyAt(k) * width, 0, (keys.keyAt(k) + 1) * width, bottom - top);
        }
      }
    }
    // During a drag the scroll follows the finger, so a layout pass must not snap it back.
    if (!dragging) {
      scrollTo(currentItem * width, 0);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Takes the touch from the pages only once a horizontal drag has started.
    return track(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    track(event);
    return true;
  }

  /** Follows a horizontal drag; returns whether one is under way. */
  private boolean track(MotionEvent event) {
    // Measured from the last down event; it only matters for move, up and cancel, since a down
    // event resets downX after this line.
    float dx = event.getX() - downX;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        // A drag needs more travel than the touch slop and more horizontal than vertical travel,
        // so vertical scrolls inside a page pass through.
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
          dragging = true;
        }
        if (dragging) {
          scrollTo((int) (currentItem * getWidth() - dx), 0);
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          dragging = false;
          // A third of the width decides. On a 900-pixel pager, dx of -301 goes to the next page,
          // 301 goes to the previous one, and 250 stays put; setCurrentItem clamps at the ends.
          setCurrentItem(dx < -getWidth() / 3 ? currentItem + 1 : dx > getWidth() / 3 ? currentItem - 1 : currentItem);
          return true;
        }
        break;
      default:
        break;
    }
    return dragging;
  }
}
