package com.google.android.libraries.sense.highlight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.google.android.googlequicksearchbox.R;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.hit.HitCandidate;

import java.util.List;

/** Provides {@link AccessibilityNodeInfo} support for {@link HighlightLayout}. */
class TeardropAccessibilityProvider extends AccessibilityNodeProvider {
  final View hostView;
  final AccessibilityManager accessibilityManager;
  private final RectF boundsF = new RectF();
  private final Rect boundsRect = new Rect();
  private final Rect visibleBounds = new Rect();
  private final Rect screenBounds = new Rect();
  /** The virtual view id that has accessibility focus, or {@link Integer#MIN_VALUE}. */
  int focusedId = Integer.MIN_VALUE;
  /** The virtual view id that is currently hovered, or {@link Integer#MIN_VALUE}. */
  int hoveredId = Integer.MIN_VALUE;
  /** Recognition results keyed by virtual view id; may be null. */
  SparseArray results;

  /**
   * The accessibility manager is fetched once here. Focus and event methods read it on every call.
   */
  public TeardropAccessibilityProvider(View hostView) {
    this.hostView = hostView;
    this.accessibilityManager =
        (AccessibilityManager) hostView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  @Override
  public AccessibilityNodeInfo createAccessibilityNodeInfo(final int virtualViewId) {
    AccessibilityNodeInfo info = null;
    // View.NO_ID is the host node itself. Any other id is a virtual child looked up in results.
    if (virtualViewId == View.NO_ID) {
      info = AccessibilityNodeInfo.obtain(hostView);
      hostView.onInitializeAccessibilityNodeInfo(info);
      // Add each result with text as a virtual child of the host node.
      if (results != null) {
        for (int i = 0; i < results.size(); i++) {
          RecognitionResult result = (RecognitionResult) results.valueAt(i);
          // Results with null or empty text are not exposed as children.
          if (!TextUtils.isEmpty(result.text)) {
            // Children are announced by sortKey, but lookups use the SparseArray key. Both must
            // match for a child to resolve.
            info.addChild(hostView, result.sortKey);
          }
        }
      }
    } else {
      // An unknown id, or no results, returns null.
      RecognitionResult result = (results != null) ? (RecognitionResult) results.get(virtualViewId) : null;
      if (result != null) {
        info = AccessibilityNodeInfo.obtain(hostView, virtualViewId);
        info.setEnabled(true);
        info.setClassName(HighlightLayout.class.getName());
        info.setPackageName(hostView.getContext().getPackageName());
        info.setSource(hostView, virtualViewId);
        // Child views must set their parent
        info.setParent(hostView);
        info.setClickable(true);
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK);

        String nodeText;
        // Image and screenshot results use a fixed title instead of their text.
        switch (result.kind) {
          case 3:
            nodeText = hostView.getResources().getString(R.string.collection_title_image);
            break;
          case 6:
            nodeText = hostView.getResources().getString(R.string.collection_title_screenshot);
            break;
          default:
            nodeText = result.text;
        }
        info.setText(nodeText);

        // Only the focus action that applies to the current state is offered.
        if (focusedId == virtualViewId) {
          info.setAccessibilityFocused(true);
          info.addAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
        } else {
          info.setAccessibilityFocused(false);
          info.addAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
        }

        HitCandidate.computeExpandedBounds(result, boundsRect);
        info.setBoundsInParent(boundsRect);

        // Concatenate the matrices of the host view and its ancestors to map the bounds to
        // screen coordinates. The host's matrix is copied, since getMatrix returns the view's own.
        Matrix matrix = new Matrix(hostView.getMatrix());
        // postConcat applies each ancestor's transform after its child's, walking outward.
        for (ViewParent parent = hostView.getParent(); parent != null; parent = parent.getParent()) {
          if (parent instanceof View) {
            matrix.postConcat(((View) parent).getMatrix());
          }
        }
        // The matrices leave out layout positions and scrolls, which only move the host's origin:
        // move it to the host's location on the screen.
        int[] onScreen = new int[2];
        hostView.getLocationOnScreen(onScreen);
        float[] origin = new float[2];
        matrix.mapPoints(origin);
        matrix.postTranslate(onScreen[0] - origin[0], onScreen[1] - origin[1]);
        boundsF.set(boundsRect);
        matrix.mapRect(boundsF);
        boundsF.round(visibleBounds);

        // Rect.intersect clips visibleBounds to the host's screen area only when they overlap.
        // With no overlap the bounds stay unclipped and the node is not marked visible.
        hostView.createAccessibilityNodeInfo().getBoundsInScreen(screenBounds);
        if (visibleBounds.intersect(screenBounds)) {
          info.setVisibleToUser(true);
        }
        info.setBoundsInScreen(visibleBounds);
      }
    }
    return info;
  }

  @Override
  public boolean performAction(final int virtualViewId, final int action, final Bundle arguments) {
    boolean result = false;
    // Actions on the host node go to the host view. Virtual ids go to the focus and click handling
    // below.
    switch (virtualViewId) {
      case View.NO_ID:
        result = hostView.performAccessibilityAction(action, arguments);
        break;
      default:
        result = performVirtualViewAction(virtualViewId, action);
        break;
    }
    return result;
  }

  @Override
  public List findAccessibilityNodeInfosByText(final String text, final int virtualViewId) {
    return null;
  }

  @Override
  public AccessibilityNodeInfo findFocus(final int focus) {
    return null;
  }

  /**
   * MIN_VALUE means nothing hovered. Events for it are dropped, so entering or leaving the empty
   * state sends just one event.
   */
  final void updateHoveredVirtualView(int id) {
    if (hoveredId == id) {
      return;
    }
    int previousVirtualViewId = hoveredId;
    hoveredId = id;
    // Enter for the new id is sent before exit for the old one.
    sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
    sendEventForVirtualView(previousVirtualViewId, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
  }

  private final boolean performVirtualViewAction(int virtualViewId, int action) {
    switch (action) {
      case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
        {
          // Focus is taken only while touch exploration is on. Re-focusing the same id returns
          // false and sends nothing.
          if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            if (!isAccessibilityFocused(virtualViewId)) {
              this.focusedId = virtualViewId;
              hostView.invalidate();
              sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
              return true;
            }
          }
          return false;
        }
      case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
        {
          if (isAccessibilityFocused(virtualViewId)) {
            this.focusedId = Integer.MIN_VALUE;
            // Redraws the host so any focus highlight it draws updates.
            hostView.invalidate();
            sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
            return true;
          }
          return false;
        }
      case AccessibilityNodeInfo.ACTION_CLICK:
        {
          // A click taps the middle of the result, the way a touch reaches the host's listener.
          RecognitionResult result = results != null ? (RecognitionResult) results.get(virtualViewId) : null;
          TouchListener listener = ((HighlightLayout) hostView).listener;
          if (result != null && listener != null) {
            listener.onTap(result.box.centerX(), result.box.centerY());
            return true;
          }
          return false;
        }
      default:
        break;
    }
    return false;
  }

  /** Returns if the given virtual view is accessibility focused. */
  private final boolean isAccessibilityFocused(int virtualViewId) {
    return focusedId == virtualViewId;
  }

  private final boolean sendEventForVirtualView(int id, int eventType) {
    // Returns false without sending when the id is the sentinel, the service is off, or the host
    // has no parent.
    if ((id == Integer.MIN_VALUE) || !accessibilityManager.isEnabled()) {
      return false;
    }

    ViewParent parent = hostView.getParent();

    if (null == parent) {
      return false;
    }

    AccessibilityEvent event;
    switch (id) {
      case View.NO_ID:
        event = AccessibilityEvent.obtain(eventType);
        hostView.onInitializeAccessibilityEvent(event);
        break;
      default:
        event = AccessibilityEvent.obtain(eventType);
        event.setEnabled(true);
        event.setClassName(HighlightLayout.class.getName());
        event.setPackageName(hostView.getContext().getPackageName());
        RecognitionResult result = null;
        if (results != null) {
          result = (RecognitionResult) results.get(id);
        }
        if (result != null) {
          // Uses result.text even for kinds whose node text is a fixed title.
          event.setContentDescription(result.text);
        }
        event.setSource(hostView, id);
        break;
    }
    return parent.requestSendAccessibilityEvent(hostView, event);
  }
}
