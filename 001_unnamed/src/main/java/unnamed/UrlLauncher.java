/*
 * Opens a URL in any activity that handles an ACTION_VIEW intent, using default flags and the host
 * activity's intent starter.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class UrlLauncher {
  private ImageViewerActivity host;

  public final void openUrl(String url) {
    Uri uri = Uri.parse(url);
    Intent intent = new Intent("android.intent.action.VIEW");
    ImageViewerActivity.addDefaultFlags(intent);
    intent.setData(uri);

    try {
      // Only ActivityNotFoundException is caught and logged; the URL is then simply not opened,
      // and other exceptions propagate to the caller.
      host.components.activityIntentStarter().startActivity(intent);
    } catch (ActivityNotFoundException e) {
      String value = String.valueOf(url);
      Log.e("ImageViewerActivity",
          value.length() != 0 ? "Could not find activity to open url: ".concat(value) : new String("Could not find activity to open url: "));
    }
  }

  UrlLauncher(ImageViewerActivity host) {
    this.host = host;
  }
}
