package unnamed;

import android.content.Context;
import android.graphics.Canvas;

/**
 * No-op implementation for levels below 14: create yields null, the effect always reads as
 * finished, and pull, release and draw report false, as if no effect existed.
 */
final class EdgeEffectImplBase implements EdgeEffectImpl {
  EdgeEffectImplBase() {
  }

  @Override
  public final Object create(Context context) {
    return null;
  }

  @Override
  public final void setSize2(Object effect, int width, int height) {
  }

  @Override
  public final boolean isFinished2(Object effect) {
    return true;
  }

  @Override
  public final void finish2(Object effect) {
  }

  @Override
  public final boolean onPull2(Object effect, float deltaDistance) {
    return false;
  }

  @Override
  public final boolean onRelease(Object effect) {
    return false;
  }

  @Override
  public final boolean draw2(Object effect, Canvas canvas) {
    return false;
  }
}
