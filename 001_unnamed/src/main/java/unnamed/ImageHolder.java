/*
 * Mutable holder for one BitmapDrawable, null until a caller assigns it.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class ImageHolder {
  public BitmapDrawable drawable;
}
