/*
 * Backs EdgeEffectImpl with android.widget.EdgeEffect, casting each opaque effect object back to
 * that type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

final class EdgeEffectImplApi14 implements EdgeEffectImpl {
  EdgeEffectImplApi14() {
  }

  @Override
  public final Object create(Context context) {
    return new EdgeEffect(context);
  }

  @Override
  public final void setSize2(Object effect, int width, int height) {
    ((EdgeEffect)effect).setSize(width, height);
  }

  @Override
  public final boolean isFinished2(Object effect) {
    return ((EdgeEffect)effect).isFinished();
  }

  @Override
  public final void finish2(Object effect) {
    ((EdgeEffect)effect).finish();
  }

  /**
   * Always reports true after a pull, whatever state the effect is in.
   */
  @Override
  public final boolean onPull2(Object effect, float deltaDistance) {
    ((EdgeEffect)effect).onPull(deltaDistance);
    return true;
  }

  @Override
  public final boolean onRelease(Object effect) {
    // Reports true when the release has already left the effect finished.
    EdgeEffect edgeEffect = (EdgeEffect)effect;
    edgeEffect.onRelease();
    return edgeEffect.isFinished();
  }

  @Override
  public final boolean draw2(Object effect, Canvas canvas) {
    // True while EdgeEffect.draw says more frames are needed.
    return ((EdgeEffect)effect).draw(canvas);
  }

  /**
   * Adds nothing; it chains to the no-arg constructor.
   */
  EdgeEffectImplApi14(byte unused) {
    this();
  }
}
