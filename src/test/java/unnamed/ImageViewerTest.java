/*
 * Robolectric tests for how the viewer is opened, what it shows and how it responds to gestures.
 * The JavaScript objects and the native-results opener start the viewer activity with query, index
 * and tracking extras, and put image metadata into ViewerCaches keyed by the intent's instance id.
 * The opened activity loads each thumbnail before its full-size image; taps, pinches and drags
 * zoom, pan, hide the details and dismiss; and a dismiss broadcast closes the viewer. Each test
 * gets a fresh ViewerServer and ViewerHost, and queued main-looper work runs through
 * ViewerHost.idle. Private helpers build tap, pinch and drag event sequences and dispatch them
 * straight to views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.search.core.google.ViewerServer;
import com.google.android.apps.gsa.search.core.webview.api.JavascriptEntryPoint;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.velour.dynamichosts.api.ActivityEntryPoint;
import com.google.android.apps.gsa.velvet.imageviewer.api.NativeImageViewerData;
import com.google.android.libraries.velour.api.ProxyActivity;
import com.google.common.util.concurrent.MoreExecutors;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerTest {
  private ViewerServer server;
  private ViewerHost host;

  @Before
  public void setUp() throws Exception {
    server = new ViewerServer();
    host = new ViewerHost(new ImageViewerEntryPoint());
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void javascriptOpensTheViewerOnceWithTheImagesKept() {
    // "imgviewer_init" gives the init object and "imgviewer" the object that opens the viewer; any
    // other name throws, as checked at the end.
    assertTrue(host.createObject("imgviewer_init") instanceof ImageViewerInitObject);
    ImageViewerJsObject js = (ImageViewerJsObject) host.createObject("imgviewer");
    // open3 also takes a metadata-list JSON, which ends up in metadataListCache beside the parsed
    // images.
    js.open3("cats", 1, server.imagesJson("a", "b"), "[{\"id\":\"a\",\"recipeMetadata\":{\"flags\":8,\"description\":\"Soup\"}}]",
        "ved1", "event1");
    Intent intent = shadowOf(host.app).getNextStartedActivity();
    assertEquals("dynact://extradex/imgviewer/ImageViewerActivity", intent.getDataString());
    assertEquals("cats", intent.getStringExtra("query"));
    assertEquals(1, intent.getIntExtra("selected_index", -1));
    assertTrue(intent.getBooleanExtra("fetch_more_images", false));
    assertEquals("ved1", intent.getStringExtra("result_ved_key"));
    assertEquals("event1", intent.getStringExtra("search_event_id_key"));
    // A top-level open has no parent instance id, unlike the nested viewer started from related
    // images.
    assertFalse(intent.hasExtra("activity_instance_id_key"));
    // This id keys both caches the activity reads its images from.
    int id = intent.getIntExtra("instance_id", -1);
    assertEquals("Title b", ViewerCaches.metadataCache.get(id).results[1].details.title);
    assertEquals("Soup", ViewerCaches.metadataListCache.get(id).get(0).recipeMetadata.description);

    // The first viewer has not ended, so this second open starts nothing.
    js.open2("cats", 0, server.imagesJson("c"), "ved1", "event1");
    assertNull(shadowOf(host.app).getNextStartedActivity());
    try {
      host.createObject("other");
      fail();
    } catch (JavascriptEntryPoint.NoSuchObjectException expected) {
    }
  }

  @Test
  public void nativeResultsOpenTheViewer() {
    // The native path carries query "dogs", index 2 and its own tracking values in
    // NativeImageViewerData instead of separate arguments.
    host.entryPoint.createOpener(host.intentFactory, host.intentStarter)
        .open(new NativeImageViewerData(server.imagesJson("a", "b", "c"), "dogs", 2, "ved2", "event2"));
    Intent intent = shadowOf(host.app).getNextStartedActivity();
    assertEquals("dogs", intent.getStringExtra("query"));
    assertEquals(2, intent.getIntExtra("selected_index", -1));
    assertEquals("ved2", intent.getStringExtra("result_ved_key"));
    assertEquals(3, ViewerCaches.metadataCache.get(intent.getIntExtra("instance_id", -1)).results.length);
  }

  @Test
  public void viewerShowsTheSelectedPageThumbnailFirstThenFullSize() {
    ImageViewerActivity activity = host.open(server.imagesJson("a", "b", "c"), 1);
    ImageViewerPage page = activity.pager.getCurrentPage();
    assertEquals("Title b", page.titleView.getText().toString());
    assertEquals("site-b.example", page.domainView.getText().toString());
    assertEquals(3, activity.pager.getPages().size());
    assertTrue(page.fullSizeLoaded);
    // A width of 400 shows the full-size bitmap has replaced the thumbnail, and the request order
    // shows the thumbnail was fetched first.
    assertEquals(400, ((BitmapDrawable) page.imageView.getDrawable()).getBitmap().getWidth());
    assertTrue(server.requests.indexOf("/thumb/b.png") < server.requests.indexOf("/full/b.png"));
    try {
      // Activity names other than the viewer's are rejected.
      host.entryPoint.createActivity(host.api, "OtherActivity");
      fail();
    } catch (ActivityEntryPoint.NoSuchActivityException expected) {
    }
  }

  @Test
  public void aBitmapBoundedOnOneSideIsScaledToThatBound() throws Exception {
    BitmapLoader loader = new BitmapLoader(new TaskRunner(MoreExecutors.directExecutor()),
        new HttpEngine(MoreExecutors.directExecutor()), new BitmapCache());
    // A height bound of 0 leaves that side free: the width is scaled to 100 and the height follows
    // the aspect ratio, 75 for a 4:3 image.
    Bitmap bitmap = loader.loadBitmapCached(server.base + "/full/a.png", 100, 0).get();
    assertEquals(100, bitmap.getWidth());
    assertEquals(75, bitmap.getHeight());
  }

  @Test
  public void tapsZoomPanHideTheDetailsAndADragDismisses() {
    ImageViewerActivity activity = host.open(server.imagesJson("a", "b"), 0);
    ImageViewerPage page = activity.pager.getCurrentPage();
    float x = page.getWidth() / 2f;
    // Centre of the page width and of the scaled image height, so every gesture starts on the
    // image.
    float y = page.scaledHeight / 2f;

    // Doubling the finger spacing from half-span 100 to 200 zooms past 1.6.
    pinch(page.imageView, x, y, 100, 200);
    assertTrue(page.zoomScale > 1.6f);
    // A single tap while zoomed resets the scale to exactly 1.0.
    tap(page.imageView, x, y);
    ViewerHost.idle();
    assertEquals(1.0f, page.zoomScale, 0.0f);

    // Two taps 100 ms apart form a double tap, which zooms in.
    tap(page.imageView, x, y);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    tap(page.imageView, x, y);
    ViewerHost.idle();
    assertTrue(page.zoomScale > 1.0f);
    Matrix zoomed = new Matrix(page.imageMatrix);
    // While zoomed, a one-finger move of 40 px to the left pans, so the image matrix changes.
    long down = SystemClock.uptimeMillis();
    page.imageView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    page.imageView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x - 40, y, 0));
    assertFalse(zoomed.equals(page.imageMatrix));
    page.imageView.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x - 40, y, 0));
    ViewerHost.idle();

    // A tap while zoomed resets the scale; a further tap at scale 1.0 enters fullscreen and hides
    // the details.
    tap(page.imageView, x, y);
    ViewerHost.idle();
    assertEquals(1.0f, page.zoomScale, 0.0f);
    tap(page.imageView, x, y);
    ViewerHost.idle();
    assertTrue(activity.fullscreen);
    assertEquals(View.GONE, page.detailsView.getVisibility());

    // Clearing logged events first makes the contains check below depend only on this drag.
    EventLogger.loggedEvents.clear();
    // Dragging down a third of the screen height from the page's middle dismisses: the activity
    // finishes and the dismiss event is logged.
    drag(page, page.getHeight() / 2f, page.getHeight() / 2f + page.screenHeight / 3f);
    ViewerHost.idle();
    assertTrue(activity.getContext() instanceof android.app.Activity && ((android.app.Activity) activity.getContext()).isFinishing());
    assertTrue(EventLogger.loggedEvents.contains(ViewerSession.DISMISS_EVENT_ID));
  }

  @Test
  public void aDismissBroadcastClosesTheViewerAndItsEndLetsJavascriptOpenAgain() {
    ImageViewerJsObject js = (ImageViewerJsObject) host.createObject("imgviewer");
    js.open2("cats", 0, server.imagesJson("a"), "ved1", "event1");
    ActivityController<ProxyActivity> controller = host.start(shadowOf(host.app).getNextStartedActivity());
    int instanceId = ((ImageViewerActivity) controller.get().dynamicActivity).instanceId;
    // The action name includes the instance id, so the broadcast is aimed at this viewer only.
    BroadcastRegistry.getInstance(host.app).sendBroadcast(new Intent(ImageViewerActivity.action("dismiss", instanceId)));
    ViewerHost.idle();
    assertTrue(controller.get().isFinishing());

    // While the viewer is finishing but not yet destroyed, another open is still refused; after
    // destroy it starts again.
    js.open2("cats", 0, server.imagesJson("b"), "ved1", "event1");
    assertNull(shadowOf(host.app).getNextStartedActivity());
    controller.pause().stop().destroy();
    js.open2("cats", 0, server.imagesJson("b"), "ved1", "event1");
    assertEquals("cats", shadowOf(host.app).getNextStartedActivity().getStringExtra("query"));
  }

  private static void tap(View view, float x, float y) {
    // Down and up at the same point 10 ms apart.
    long down = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** Two fingers around (x, y) move apart from {@code fromHalfSpan} to {@code toHalfSpan}. */
  private static void pinch(View view, float x, float y, float fromHalfSpan, float toHalfSpan) {
    long down = SystemClock.uptimeMillis();
    // The second pointer goes down with its index, 1, shifted into the action.
    view.dispatchTouchEvent(twoFingers(down, 0, MotionEvent.ACTION_DOWN, 1, x, y, fromHalfSpan));
    view.dispatchTouchEvent(twoFingers(down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, fromHalfSpan));
    // Five moves 20 ms apart interpolate the half-span; from 100 to 200 they give 120, 140, 160,
    // 180, 200.
    for (int i = 1; i <= 5; i++) {
      view.dispatchTouchEvent(twoFingers(down, 10 + 20 * i, MotionEvent.ACTION_MOVE, 2, x, y, fromHalfSpan + (toHalfSpan - fromHalfSpan) * i / 5));
    }
    view.dispatchTouchEvent(twoFingers(down, 130, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, toHalfSpan));
    view.dispatchTouchEvent(twoFingers(down, 140, MotionEvent.ACTION_UP, 1, x, y, toHalfSpan));
  }

  /**
   * Pointer 0 sits at x − halfSpan and pointer 1 at x + halfSpan, on the same y; with count 1 only
   * the left finger is present.
   */
  private static MotionEvent twoFingers(long down, long offset, int action, int count, float x, float y, float halfSpan) {
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = i == 0 ? x - halfSpan : x + halfSpan;
      coords[i].y = y;
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    return MotionEvent.obtain(down, down + offset, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  /**
   * Four moves 20 ms apart along the view's vertical centre line, then the up at 100 ms on the end
   * point.
   */
  private static void drag(View view, float fromY, float toY) {
    long down = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
    for (int i = 1; i <= 4; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 4, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, toY, 0));
  }
}
