package com.google.android.apps.gsa.plugins.images.viewer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.SaveBarUpdateTask;
import unnamed.SaveBarHideTask;
import unnamed.SaveBarLayoutListener;
import unnamed.SaveBarSlideListener;
import unnamed.SaveBarFadeListener;

/**
 * A bar that shows a short message with an optional link.
 */
public class ImageViewerSaveBar extends RelativeLayout {
  private TextView messageView;
  public TextView linkView;

  /**
   * Set by collapse and cleared by expand. showMessage takes its branch from this flag.
   */
  private boolean isCollapsed;
  public boolean pendingLinkVisible;
  public String pendingMessage;

  /**
   * Posted to show the pending message.
   */
  private final Runnable showRunnable = new SaveBarUpdateTask(this);

  /**
   * Posted to hide the bar after the message has been shown.
   */
  private final Runnable hideRunnable = new SaveBarHideTask(this);

  public ImageViewerSaveBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Registered once in the constructor, for the life of the view.
    getViewTreeObserver().addOnGlobalLayoutListener(new SaveBarLayoutListener(this));
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    messageView = (TextView) findViewById(R.id.save_bar_text);
    linkView = (TextView) findViewById(R.id.save_bar_link);
  }

  /**
   * Displays the given message, optionally including a link after the text. If
   * the collapsed flag is set, the message is kept as pending, the bar is
   * expanded and the pending message is posted after 200 ms. Otherwise the
   * message is set at once and the bar is collapsed. In both cases the hide
   * task is posted afterwards.
   *
   * @param message A {@link String} message to display.
   * @param linkVisible Whether to show the link after the message.
   */
  public final void showMessage(String message, boolean linkVisible) {
    // Cancels a pending hide so each new message gets its full display time, and a pending show so
    // an older pending message cannot replace this one.
    removeCallbacks(hideRunnable);
    removeCallbacks(showRunnable);

    if (isCollapsed) {
      pendingMessage = message;
      pendingLinkVisible = linkVisible;

      expand();
      // The 200 ms delay matches the expand animation. 5200 = 200 + 5000, so the message stays 5 s
      // in both branches.
      postDelayed(showRunnable, 200);
      postDelayed(hideRunnable, 5200);
    } else {
      setMessage(message, linkVisible);
      collapse();
      postDelayed(hideRunnable, 5000);
    }
  }

  /**
   * Sets the current text of the save bar, and shows or hides the accompanying
   * link according to the given parameter.
   */
  public final void setMessage(String message, boolean linkVisible) {
    messageView.setText(message);
    // INVISIBLE keeps the link's space, so the text does not shift.
    linkView.setVisibility(linkVisible ? VISIBLE : INVISIBLE);
  }

  /**
   * Animates from the bar's height to zero, sets the collapsed flag and sends
   * an accessibility event for the message.
   */
  public final void collapse() {
    // Uses the height at call time; at height 0 the animation does nothing.
    ValueAnimator animator = ValueAnimator.ofInt(getHeight(), 0);
    animator.setDuration(200);
    animator.addUpdateListener(new SaveBarSlideListener(this));
    animator.start();
    isCollapsed = true;
    // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, so the message is announced.
    messageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
  }

  /**
   * Clears the collapsed flag and animates from zero to the bar's height.
   */
  public final void expand() {
    // Cleared before animating, so a showMessage during the animation takes the non-collapsed
    // branch.
    isCollapsed = false;
    ValueAnimator animator = ValueAnimator.ofInt(0, getHeight());
    animator.setDuration(200);
    animator.addUpdateListener(new SaveBarFadeListener(this));
    animator.start();
  }
}
