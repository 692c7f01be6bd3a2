/*
 * Serves the viewer's JavaScript objects, its activity and a native opener. Two flags coordinate
 * them. canOpenViewer lets the JavaScript object launch one viewer until the destroy listener
 * resets it. firstCreate makes only the first activity after setup, or after a destroy, receive
 * that listener. createObject must run for a non-init name to set the flags and the shared
 * launcher; until then firstCreate is false.
 */
package unnamed;

import com.google.android.apps.gsa.search.core.webview.api.JavascriptEntryPoint;
import com.google.android.apps.gsa.search.core.webview.api.JavascriptObjectApi;
import com.google.android.apps.gsa.velour.dynamichosts.api.ActivityEntryPoint;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;
import com.google.android.libraries.velour.api.DynamicActivity;
import com.google.android.libraries.velour.api.DynamicIntentFactory;
import com.google.android.libraries.velour.api.ActivityIntentStarter;
import com.google.android.apps.gsa.velvet.imageviewer.api.NativeImageViewerOpener;

public class ImageViewerEntryPoint implements JavascriptEntryPoint, ActivityEntryPoint, NativeImageViewerOpener.Factory {
  public boolean canOpenViewer;
  public DestroyListener destroyListener;
  public boolean firstCreate;
  ImageViewerLauncher intentLauncher;
  public ImageSaveClient saveClient;

	public JavascriptEntryPoint.JavascriptObject createObject(String objectName, JavascriptObjectApi api) {
		if ("imgviewer_init".equals(objectName)) {
			return new ImageViewerInitObject();
		}

		// Any name other than the init one resets both flags and replaces the launcher, save
		// client and listener before the name is checked, so an unknown name still does this and
		// then throws.
		firstCreate = true;
    canOpenViewer = true;
    intentLauncher = new ImageViewerLauncher("imgviewer", api.dynamicIntentFactory(), api.activityIntentStarter());
    saveClient = new ImageSaveClient();
    destroyListener = new ImageViewerDestroyListener(this);
		if("imgviewer".equals(objectName)) {
			return new ImageViewerJsObject(this);
		} else {
			throw new JavascriptEntryPoint.NoSuchObjectException(objectName);
		}
	}

	public DynamicActivity createActivity(DynamicActivityApi api, String activityName) {
		if("ImageViewerActivity".equals(activityName)) {
      // Each activity gets its own launcher; the save client is shared, and it is made here only
      // if createObject never made one.
      ImageViewerLauncher launcher = new ImageViewerLauncher("imgviewer", api.dynamicIntentFactory(), api.activityIntentStarter());
			if(saveClient == null) {
        saveClient = new ImageSaveClient();
			}

			DynamicActivity activity;
			if(firstCreate) {
        firstCreate = false;
				activity = new ImageViewerActivity(api, launcher, saveClient, destroyListener);
			} else {
				activity = new ImageViewerActivity(api, launcher, saveClient);
			}
			return activity;
		}

		throw new ActivityEntryPoint.NoSuchActivityException(activityName, "imgviewer");
	}

	/**
	 * The opener that native results use; it launches the viewer as the JavaScript object does.
	 */
	public NativeImageViewerOpener createOpener(DynamicIntentFactory intentFactory, ActivityIntentStarter intentStarter) {
		return new ImageViewerOpenerImpl("imgviewer", intentFactory, intentStarter);
	}
}
