/*
 * When the viewer is destroyed, reopens the JavaScript gate and makes the next created activity
 * receive this listener again.
 */
package unnamed;

final class ImageViewerDestroyListener implements DestroyListener {
  private ImageViewerEntryPoint entryPoint;

  ImageViewerDestroyListener(ImageViewerEntryPoint entryPoint) {
    this.entryPoint = entryPoint;
  }

  @Override
  public final void onDestroy() {
    entryPoint.canOpenViewer = true;
    entryPoint.firstCreate = true;
  }
}
