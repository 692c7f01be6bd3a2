package unnamed;

import java.util.List;

/**
 * Wraps a platform accessibility node provider. The static forms are the defaults of a provider
 * that has no virtual views.
 */
public final class AccessibilityStub {
  final Object provider;

  public AccessibilityStub(Object provider) {
    this.provider = provider;
  }

  public static Object createAccessibilityNodeInfo() {
    return null;
  }

  public static List<Object> findAccessibilityNodeInfosByText() {
    return null;
  }

  public static Object findFocus() {
    return null;
  }

  public static boolean performAction() {
    return false;
  }
}
