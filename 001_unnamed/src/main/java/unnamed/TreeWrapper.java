package unnamed;

/**
 * Wraps a platform AccessibilityNodeInfo.
 */
public final class TreeWrapper {
  final Object info;

  public TreeWrapper(Object info) {
    this.info = info;
  }
}
