/*
 * Forwards accessibility calls to one shared platform View.AccessibilityDelegate, so each call
 * behaves as the platform default. The two instance methods can be overridden to change how events
 * and nodes are set up, while the static ones always give the default behaviour.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The accessibility delegate that DelegateBridge hands each call to; by default it does what the
 * platform's own delegate does.
 */
public class CompatHelper {
  /**
   * Created once when the class loads and shared by every call and every instance.
   */
  private static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

  public static boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    return DEFAULT_DELEGATE.dispatchPopulateAccessibilityEvent(host, event);
  }

  public static void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    DEFAULT_DELEGATE.onPopulateAccessibilityEvent(host, event);
  }

  public static boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
    return DEFAULT_DELEGATE.onRequestSendAccessibilityEvent(host, child, event);
  }

  public static void sendAccessibilityEvent(View host, int eventType) {
    DEFAULT_DELEGATE.sendAccessibilityEvent(host, eventType);
  }

  public static void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    DEFAULT_DELEGATE.sendAccessibilityEventUnchecked(host, event);
  }

  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    DEFAULT_DELEGATE.onInitializeAccessibilityEvent(host, event);
  }

  public void onInitializeAccessibilityNodeInfo(View host, TreeWrapper info) {
    // TreeWrapper carries the node as an Object; it must hold an AccessibilityNodeInfo, or the
    // cast throws ClassCastException.
    DEFAULT_DELEGATE.onInitializeAccessibilityNodeInfo(host, (AccessibilityNodeInfo) info.info);
  }
}
