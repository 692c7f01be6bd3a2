package unnamed;

/**
 * What a page tells the viewer while it is dragged away or leaves fullscreen.
 */
public interface ViewerCallbacks {
  void onBack();

  void onDragProgress(float distance);

  void onDragStart();

  void onDismissed();

  void onHideChrome();
}
