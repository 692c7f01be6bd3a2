/*
 * Turns touch input on one ImageViewerPage into pinch zoom, panning, tap and double-tap actions by
 * editing the page's shared imageMatrix, zoomScale and fullscreen state. onTouch decides whether
 * the page keeps each event. scaleBy and scrollBy change the matrix and then call panImage.
 * tapPending links onSingleTapUp to onSingleTapAt, so a tap that starts un-zooming does not also
 * toggle fullscreen.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class PageGestureListener extends FlingGestureListener {
  private ImageViewerPage page;
  /**
   * Set when a tap starts the shrink animation; onSingleTapAt always clears it.
   */
  private boolean tapPending = false;

  public PageGestureListener(ImageViewerPage imageViewerPage) {
    super(imageViewerPage.getContext());
    page = imageViewerPage;
  }

  /**
   * super runs first so the base gesture handling sees every event. While touch is locked the
   * whole page height counts as the image area; otherwise only touches at or above minDetailsTop
   * do. Multi-touch or a zoomed image keeps the parent from intercepting and consumes the event;
   * otherwise the event is consumed only inside the image area.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    super.onTouch(v, event);
    boolean multiTouch = event.getPointerCount() > 1;
    float y = event.getY();
    ImageViewerPage thisPage = page;
    boolean inTopHalf = y <= (thisPage.isTouchLocked() ? thisPage.getHeight() : thisPage.minDetailsTop);
    boolean isZoomed = page.zoomScale > 1.0f;

    // A second finger in the image area while the page is scrolled returns it to the top before
    // zooming.
    if (inTopHalf && multiTouch && page.getScrollY() > 0) {
      page.smoothScrollTo(0, 0);
    }

    if (multiTouch || isZoomed) {
      page.requestDisallowInterceptTouchEvent(true);
      return true;
    }

    return inTopHalf;
  }

  /**
   * Scales only once the full-size image is loaded. Zooming in stops when zoomScale times minScale
   * exceeds 8; for example, minScale 2 and zoomScale 4.5 give 9, so an amount of 1.1 returns
   * false, while zooming out is still allowed.
   */
  @Override
  public final boolean scaleBy(float amount, float x, float y) {
    if (page.fullSizeLoaded) {
      ImageViewerPage thisPage = page;

      if (!((amount > 1.0f) && (thisPage.zoomScale * thisPage.minScale > 8.0f))) {
        thisPage.zoomScale *= amount;
        thisPage.imageMatrix.postScale(amount, amount, x, y);

        // Zooming out below 1 with details expanded snaps to the base scale, so zoomScale never
        // stays under 1 in that state.
        if (amount < 1.0f && thisPage.zoomScale < 1.0f && !thisPage.detailsCollapsed) {
          thisPage.imageMatrix.setScale(thisPage.minScale, thisPage.minScale);
          thisPage.zoomScale = 1.0f;
        }

        // Shade alpha follows zoom: at zoomScale 1 it is 0, at 1.5 it is 0.5, and from 1.75 up it
        // is capped at 0.75.
        thisPage.detailsShade.setAlpha(Math.min(0.75F, thisPage.zoomScale - 1.0F));
        // The gesture focus x and y are stored in scalePivotX and scalePivotY.
        thisPage.scalePivotX = x;
        thisPage.scalePivotY = y;
        thisPage.imageView.setImageMatrix(thisPage.imageMatrix);
        thisPage.panImage(false);
        thisPage.imageView.invalidate();
        return true;
      }
    }

    return false;
  }

  /**
   * Ignores pans while panAnimator runs. Vertical movement is blocked only in fullscreen when the
   * scaled image is shorter than the page. Horizontal movement needs the zoomed width to exceed
   * the page width. Returns the negation of panImage's result.
   */
  @Override
  public final boolean scrollBy(float dx, float dy) {
    if ((page.panAnimator != null) && page.panAnimator.isStarted()) {
      return false;
    } else {
      boolean fullScreen;
      boolean canScrollVertical;
      boolean canScrollHorizontal;
      ImageViewerPage thisPage;

      if (page.controllerHolder.controller.fullscreen) {
        ImageViewerPage thisPage2 = page;
        fullScreen = !(thisPage2.getScaledHeight() < thisPage2.getHeight());
      } else {
        fullScreen = true;
      }

      canScrollHorizontal = page.scaledWidth * page.zoomScale > page.getWidth();
      canScrollVertical = fullScreen;
      thisPage = page;

      if (!canScrollHorizontal) {
        dx = 0.0F;
      }

      if (!canScrollVertical) {
        dy = 0.0F;
      }

      thisPage.imageMatrix.postTranslate(-dx, -dy);
      thisPage.imageView.setImageMatrix(thisPage.imageMatrix);
      thisPage.imageView.invalidate();
      return !thisPage.panImage(false);
    }
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    // Only a zoomed image reacts: it starts shrinking, and the pending flag stops the following
    // onSingleTapAt from toggling fullscreen.
    if (page.zoomScale > 1.0f) {
      page.shrinkAnimator.start();
      tapPending = true;
    }

    return false;
  }

  @Override
  public final boolean onSingleTapAt() {
    // Fullscreen toggles only at exactly zoom 1, with no pending un-zoom tap, in portrait
    // orientation.
    if ((page.zoomScale == 1.0F) && !tapPending) {
      ControllerHolder controllerHolder = page.controllerHolder;

      if (controllerHolder.controller.orientation == Configuration.ORIENTATION_PORTRAIT) {
        controllerHolder.controller.setFullscreen(!controllerHolder.controller.fullscreen, true);
      }
    }

    tapPending = false;
    return false;
  }

  /**
   * The image view is brought forward after the shade, so it ends up drawn above it during the
   * pinch. Returning true accepts the gesture.
   */
  @Override
  public final boolean onScaleBegin(ScaleGestureDetector detector) {
    page.detailsShade.bringToFront();
    page.imageView.bringToFront();
    return true;
  }

  @Override
  public final void onScaleEnd(ScaleGestureDetector detector) {
    // While touch is locked, an image shorter than the page glides to the vertical center over 175
    // ms; for example, height 1000 and scaled height 600 give 200. Otherwise panImage(true) runs.
    // When not locked, any zoom below 1.6 shrinks back.
    if (page.isTouchLocked()) {
      ImageViewerPage thisPage = page;

      if (thisPage.getScaledHeight() < thisPage.getHeight()) {
        ImageViewerPage thisPage2 = page;
        float finalDisplacement = (thisPage2.getHeight() - thisPage2.getScaledHeight()) / 2.0F;
        ValueAnimator scrollAnimator = ValueAnimator.ofFloat(thisPage2.viewTop, finalDisplacement);
        scrollAnimator.setDuration(175L);
        scrollAnimator.setInterpolator(ImageViewerPage.decelerateInterpolator);
        scrollAnimator.addUpdateListener(new TranslateFlingListener(thisPage2));
        scrollAnimator.start();
      } else {
        page.panImage(true);
      }
    } else if (page.zoomScale < 1.6F) {
      page.shrinkAnimator.start();
    }
  }

  @Override
  public final boolean onDoubleTapAt(float x, float y) {
    // Works only at zoom 1. Each such double tap adds another update listener centered on the tap
    // point to bounceAnimator before starting it.
    if (page.zoomScale == 1.0F) {
      ImageViewerPage thisPage = page;
      thisPage.bounceAnimator.addUpdateListener(new ScaleUpdateListener(thisPage, x, y));
      thisPage.bounceAnimator.start();
    }

    return false;
  }
}
