/*
 * Keeps one final ImageViewerActivity reference, set once by the package-private constructor.
 */
package unnamed;

public final class ControllerHolder {
  public final ImageViewerActivity controller;

  ControllerHolder(ImageViewerActivity controller) {
    this.controller = controller;
  }
}
