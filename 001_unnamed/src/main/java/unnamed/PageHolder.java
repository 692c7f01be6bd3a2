/*
 * Keeps one final ImageViewerActivity reference, set once by the package-private constructor.
 */
package unnamed;

public final class PageHolder {
  final ImageViewerActivity controller;

  PageHolder(ImageViewerActivity controller) {
    this.controller = controller;
  }
}
