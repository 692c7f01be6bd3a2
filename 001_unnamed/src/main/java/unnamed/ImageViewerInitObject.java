/*
 * JavaScript object for the init name; its one exposed method does nothing.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.google.android.apps.gsa.search.core.webview.api.JavascriptEntryPoint;

final class ImageViewerInitObject extends JavascriptEntryPoint.JavascriptObject {
  @JavascriptInterface
  public final void initialize() {
  }
}
