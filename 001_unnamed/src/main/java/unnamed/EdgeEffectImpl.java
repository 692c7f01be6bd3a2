package unnamed;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Operations on an opaque effect object; each method receives the value that create returned from
 * the same implementation.
 */
interface EdgeEffectImpl {
  Object create(Context context);

  void setSize2(Object effect, int width, int height);

  boolean isFinished2(Object effect);

  void finish2(Object effect);

  boolean onPull2(Object effect, float deltaDistance);

  boolean onRelease(Object effect);

  boolean draw2(Object effect, Canvas canvas);
}
