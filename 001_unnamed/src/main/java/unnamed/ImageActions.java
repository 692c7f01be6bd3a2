/*
 * Answers whether an image is saved and whether it can be removed, and opens the last search in an
 * in-app web page. Saved state comes first from the save client's per-image map and otherwise from
 * the image's details extension. The web-page route builds a plain VIEW intent and wraps it in a
 * dynamic-host intent aimed at the host package's activity.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.gsa.shared.api.ApkBuild;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;
import com.google.android.libraries.velour.api.ActivityIntentStarter;

public final class ImageActions {

  final ImageViewerActivity controller;

  public final boolean isSaved(ImageResult imageResult) {
    // Null means no state has been recorded for this id, so the flag stored in the details
    // extension decides.
    Boolean bool = this.controller.saveClient.savedImageStates.get(imageResult.imageId);
    return bool != null ? bool
        : ((ImageDetails) imageResult.getExtension(ImageDetails.DETAILS_EXTENSION)).saved;
  }

  public static boolean isRemovable(ImageResult imageResult) {
    // Removability is read from bit 0x20 of the details extension's presenceFlags.
    return (((ImageDetails) imageResult.getExtension(
        ImageDetails.DETAILS_EXTENSION)).presenceFlags & 0x20) != 0;
  }

  public final void openInWebPage() {
    ImageSaveClient imageSaveClient = this.controller.saveClient;
    DynamicActivityApi dynamicActivityApi = this.controller.activityApi;
    IntentContext intentContext = new IntentContext(
        dynamicActivityApi.activityIntentStarter(),
        dynamicActivityApi.hostPackageName());
    // The target URI is rebuilt from the search domain last recorded by the save client.
    Uri uri = ImageSaveClient.buildSearchUri(dynamicActivityApi, imageSaveClient.lastSearchDomain);
    ActivityIntentStarter intentStarter = intentContext.intentStarter;
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    intent.putExtra("full_screen", true);
    ComponentName componentName = new ComponentName(intentContext.hostPackageName,
        "com.google.android.apps.gsa.velour.dynamichosts.NoOrientationConfigVelvetDynamicHostActivity");
    // Wrap the view intent so the dynamic host opens it in the in-app web page.
    Uri.Builder builder = new Uri.Builder().scheme("dynact")
        .authority(ApkBuild.VELOUR_SDK_INT <= 27 ? "extradex" : "static").appendPath("inappwebpage")
        .appendPath("inappwebpage");
    Uri data = intent.getData();
    // The inner intent's URI is copied into a "data" query parameter only when the intent has one.
    if (data != null) {
      builder.appendQueryParameter("data", data.toString());
    }
    // The outer intent keeps the inner action and flags, targets the host activity, and carries
    // the full inner intent as an extra.
    Intent hostIntent = new Intent(intent.getAction(), builder.build());
    hostIntent.addFlags(intent.getFlags());
    hostIntent.setComponent(componentName);
    hostIntent.putExtra("com.google.android.libraries.velour.INNER_INTENT", intent);
    intentStarter.startActivity(hostIntent);
  }

  ImageActions(ImageViewerActivity controller) {
    this.controller = controller;
  }
}
