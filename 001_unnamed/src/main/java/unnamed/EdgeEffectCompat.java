/*
 * Hides the platform edge-glow effect behind an EdgeEffectImpl chosen once per class load; each
 * instance holds the object that create returned and passes it to every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;

public final class EdgeEffectCompat {
  private static EdgeEffectImpl IMPL;
  private Object edgeEffect;

  static {
    // Levels 14 and up, 21 included, use the EdgeEffect-backed implementation; below 14 the effect
    // is null and every call is a no-op with fixed results.
    if (Build.VERSION.SDK_INT >= 21) {
      IMPL = new EdgeEffectImplApi14((byte)0);
    } else if(Build.VERSION.SDK_INT >= 14) {
      IMPL = new EdgeEffectImplApi14();
    } else {
      IMPL = new EdgeEffectImplBase();
    }
  }

  public EdgeEffectCompat(Context context) {
    edgeEffect = IMPL.create(context);
  }

  public final void setSize(int width, int height) {
    IMPL.setSize2(this.edgeEffect, width, height);
  }

  public final boolean isFinished() {
    return IMPL.isFinished2(this.edgeEffect);
  }

  public final void finish() {
    IMPL.finish2(this.edgeEffect);
  }

  @Deprecated
  public final boolean onPull(float deltaDistance) {
    return IMPL.onPull2(this.edgeEffect, deltaDistance);
  }

  public final boolean onRelease() {
    return IMPL.onRelease(this.edgeEffect);
  }

  public final boolean draw(Canvas canvas) {
    return IMPL.draw2(this.edgeEffect, canvas);
  }
}
