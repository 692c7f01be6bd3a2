/*
 * Keeps one final ImageViewerActivity reference, set once by the package-private constructor.
 */
package unnamed;

public final class ViewHolder {
  final ImageViewerActivity controller;

  ViewHolder(ImageViewerActivity controller) {
    this.controller = controller;
  }
}
