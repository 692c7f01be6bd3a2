/*
 * JavaScript methods that open the image viewer. Each parses the source JSON and launches through
 * the entry point's shared launcher, always asking it to fetch more images.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.google.android.apps.gsa.search.core.webview.api.JavascriptEntryPoint;
import com.google.common.base.Optional;

import java.util.List;

final class ImageViewerJsObject extends JavascriptEntryPoint.JavascriptObject {
  private ImageViewerEntryPoint entryPoint;

  ImageViewerJsObject(ImageViewerEntryPoint entryPoint) {
    this.entryPoint = entryPoint;
  }

  @JavascriptInterface
  public final void open2(String query, int selectedIndex, String sourceJson, String resultVedKey, String searchEventIdKey) {
    // The flag is cleared before any other work, so later calls are ignored until the destroy
    // listener sets it again, even if this one throws; Optional.of throws on a null key.
    if (entryPoint.canOpenViewer) {
      entryPoint.canOpenViewer = false;
      ImageSource source = ImageSourceParser.parseSource(sourceJson);
      entryPoint.intentLauncher.launch(source, query, selectedIndex, true, Optional.of(resultVedKey), Optional.of(searchEventIdKey), Optional.absent(), Optional.absent());
    }
  }

  @JavascriptInterface
  public final void open3(String query, int selectedIndex, String sourceJson, String itemsJson, String resultVedKey, String searchEventIdKey) {
    if(entryPoint.canOpenViewer) {
      entryPoint.canOpenViewer = false;
      ImageSource source = ImageSourceParser.parseSource(sourceJson);
      // Unlike open2, this also passes a parsed item list to the launcher.
      List<ImageItem> items = ImageSourceParser.parseItems(itemsJson);
      entryPoint.intentLauncher.launch(source, query, selectedIndex, true, Optional.of(resultVedKey), Optional.of(searchEventIdKey), Optional.absent(), Optional.of(items));
    }
  }
}
