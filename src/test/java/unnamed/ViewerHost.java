package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.search.core.webview.api.JavascriptObjectApi;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;
import com.google.android.libraries.velour.api.ActivityIntentStarter;
import com.google.android.libraries.velour.api.DynamicIntentFactory;
import com.google.android.libraries.velour.api.ProxyActivity;
import com.google.common.util.concurrent.MoreExecutors;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for the viewer: adds the JavaScript object, and runs each viewer activity
 * the plug-in is asked for in the host's proxy activity, with the host's stand-ins.
 */
public final class ViewerHost {
  public final Application app = RuntimeEnvironment.getApplication();
  public final DynamicIntentFactory intentFactory = new DynamicIntentFactory();
  public final ActivityIntentStarter intentStarter = new ActivityIntentStarter(app);
  public final DynamicActivityApi api = new DynamicActivityApi(app.getPackageName(), intentFactory, intentStarter,
      new TaskRunner(MoreExecutors.directExecutor()), new HttpEngine(MoreExecutors.directExecutor()));
  public final ImageViewerEntryPoint entryPoint;
  /** The query the results page opens the viewer for. */
  public String query = "cats";

  public ViewerHost(ImageViewerEntryPoint entryPoint) {
    this.entryPoint = entryPoint;
    ProxyActivity.factory = () -> entryPoint.createActivity(api, "ImageViewerActivity");
    AsyncDataFetcher.requestTimes.clear();
    RelatedImagesWrapper.cache.clear();
  }

  public Object createObject(String name) {
    return entryPoint.createObject(name, new JavascriptObjectApi(intentFactory, intentStarter));
  }

  /** Opens the viewer as the results page does, then runs the activity that was started. */
  public ImageViewerActivity open(String imagesJson, int selectedIndex) {
    ((ImageViewerJsObject) createObject("imgviewer")).open2(query, selectedIndex, imagesJson, "ved1", "event1");
    return (ImageViewerActivity) start(shadowOf(app).getNextStartedActivity()).get().dynamicActivity;
  }

  public ActivityController<ProxyActivity> start(Intent intent) {
    ActivityController<ProxyActivity> controller = Robolectric.buildActivity(ProxyActivity.class, intent).setup();
    idle();
    return controller;
  }

  /** Moves the viewer to page {@code position} and returns it once it is laid out. */
  public static ImageViewerPage showPage(ImageViewerActivity activity, int position) {
    activity.pagerView.setCurrentItem(position);
    idle();
    return activity.pager.getCurrentPage();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
