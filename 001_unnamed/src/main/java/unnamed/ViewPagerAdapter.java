package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of an ImagePager: each position is instantiated into the container under a
 * key object, and destroyed by that key.
 */
public abstract class ViewPagerAdapter {
  public abstract Object instantiateItem(ViewGroup container, int position);

  public abstract void destroyItem(ViewGroup container, Object key);

  public abstract int getCount();

  public abstract boolean isViewFromObject(View view, Object key);

  public abstract void setPrimaryItem(int position, Object key);
}
