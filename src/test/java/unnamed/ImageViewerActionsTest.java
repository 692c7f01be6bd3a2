/*
 * Robolectric tests that drive the image viewer's page actions end to end against a local
 * ViewerServer. Each test opens the viewer through ViewerHost the way the results page does, then
 * clicks views, menu items and pager positions. They check the server's recorded request paths and
 * save requests, the intents the shadow application records as started, and the queries and
 * feedback reports the host's api captures. Work queued by a click runs only when ViewerHost.idle
 * advances the main looper, so assertions about fetched results follow an idle call. The last test
 * skips the activity and calls one RelatedImagesFetcher from two threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;
import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.search.core.google.ViewerServer;
import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.libraries.velour.api.ProxyActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerActionsTest {
  /**
   * Its base URL prefixes the expected share, page and image links, and its requests list keeps
   * request paths in the order they arrived.
   */
  private ViewerServer server;
  private ViewerHost host;

  @Before
  public void setUp() throws Exception {
    server = new ViewerServer();
    // A new host per test clears AsyncDataFetcher.requestTimes and RelatedImagesWrapper.cache in
    // its constructor, so throttling history and related-image results do not carry from one test
    // to the next.
    host = new ViewerHost(new ImageViewerEntryPoint());
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void saveAndRemoveSendTheBatchAndFlipTheStar() {
    // Index 0 selects page "a", so the saved record and the delete item name below both refer to
    // image "a".
    ImageViewerActivity activity = host.open(server.imagesJson("a", "b"), 0);
    ImageViewerPage page = activity.pager.getCurrentPage();
    TextView saveBarText = (TextView) activity.findViewById(R.id.save_bar_text);

    page.saveArea.performClick();
    // Checked before idling: the click shows progress at once, and the save reply is handled only
    // once the looper runs.
    assertEquals("Saving…", saveBarText.getText().toString());
    ViewerHost.idle();
    // The first recorded save request carries the save operation; its custom data is a typed
    // record whose bytes are parsed back to check the image id and the page value, which is the
    // host's default query "cats".
    SaveOperation save = server.saveRequests.get(0).requests[0].saveOperation;
    assertEquals("users/me", save.accountName);
    assertEquals("type.googleapis.com/image.collections.ImageSearchCustomData", save.customData.customData.typeUrl);
    byte[] record = save.customData.customData.data;
    ImageSearchCustomData customData = new ImageSearchCustomData();
    MessageSerializer.parse(customData, record, record.length);
    assertEquals("a", customData.imageId);
    assertEquals("cats", customData.pageUrl);
    assertEquals("Saved to your collection", saveBarText.getText().toString());
    assertEquals("Saved", ((TextView) page.findViewById(R.id.image_viewer_save_text)).getText().toString());
    assertEquals(R.drawable.save_star_orange_24px, starOf(page));

    // A second click on the now saved page removes the item instead, as a delete of
    // "users/me/items/ic_a" in the second recorded request, and the star turns grey again.
    page.saveArea.performClick();
    ViewerHost.idle();
    assertEquals("Removing…", saveBarText.getText().toString());
    assertEquals("users/me/items/ic_a", server.saveRequests.get(1).requests[0].deleteOperation.itemName);
    assertEquals(R.drawable.save_star_grey_24px, starOf(page));

    // The save bar's link goes out through the host's dynamic-host activity; the saved-items URL
    // travels as the data of the wrapped inner intent.
    activity.saveBar.linkView.performClick();
    Intent saved = shadowOf(host.app).getNextStartedActivity();
    assertEquals("com.google.android.apps.gsa.velour.dynamichosts.NoOrientationConfigVelvetDynamicHostActivity",
        saved.getComponent().getClassName());
    assertEquals("http://search.test/save/agsa", ((Intent) saved.getParcelableExtra(
        "com.google.android.libraries.velour.INNER_INTENT")).getDataString());
  }

  @Test
  public void shareSourceAndTheMenuActions() {
    // Index 1 opens page "b", so the short link, source page and original image checked below all
    // end in b.
    ImageViewerActivity activity = host.open(server.imagesJson("a", "b"), 1);
    ImageViewerPage page = activity.pager.getCurrentPage();

    // With 20 requests in the last 20 s, the short-link request waits a second.
    for (long time = 0; time < 20; time++) {
      // Entries are now minus 0 to 19 ms, so all twenty fall inside the window and the next
      // request has to wait.
      AsyncDataFetcher.requestTimes.add(SystemClock.uptimeMillis() - time);
    }
    int requestCount = server.requests.size();
    page.findViewById(R.id.image_viewer_share_area).performClick();
    // Right after the click the request count is unchanged, which shows the short-link request is
    // held back; it goes out only when idle moves the looper clock forward by a second.
    assertEquals(requestCount, server.requests.size());
    ViewerHost.idle();
    // The chooser wraps the send intent, whose text is the short link the server returned for
    // image b.
    Intent chooser = shadowOf(host.app).getNextStartedActivity();
    assertEquals(server.base + "/s/b",
        ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    // The delayed short-link fetch is the last request the server saw.
    assertTrue(server.requests.get(server.requests.size() - 1).startsWith("/async/imgsh?async=imgres:"));

    // Tapping the title opens the image's source page.
    page.titleView.performClick();
    assertEquals(server.base + "/page/b", shadowOf(host.app).getNextStartedActivity().getDataString());

    page.findViewById(R.id.image_viewer_menu_button).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertTrue(menu.getMenu().findItem(R.id.menu_view_saved).isVisible());
    // The listener is called directly for each item, so one popup serves all three clicks below.
    clickMenuItem(menu, R.id.menu_view_original_image);
    assertEquals(server.base + "/full/b.png", shadowOf(host.app).getNextStartedActivity().getDataString());
    clickMenuItem(menu, R.id.menu_send_feedback);
    // The feedback report screenshots the current page's own view.
    assertEquals(page, host.api.feedbackHelper().startedReports.get(0).viewToScreenshot);
    clickMenuItem(menu, R.id.menu_search_by_image);
    Query query = host.api.searchedQueries.get(0);
    assertEquals("sbi:cs", query.imageSearchParameter);
    assertEquals(server.base + "/full/b.png", query.imageIdentification.imageUrl);
    // Searching by image sends a query with parameter "sbi:cs" and the full-size URL, then
    // finishes the proxy activity.
    assertTrue(((Activity) activity.getContext()).isFinishing());
  }

  @Test
  public void relatedImagesOpenANestedViewerAndViewAllSearches() {
    ImageViewerActivity activity = host.open(server.imagesJson("a", "b"), 0);
    RelatedImagesView related = activity.pager.getCurrentPage().relatedImagesView;
    // Three thumbnails sit in the first row, the row has replaced the loading view in the
    // container, and the third related thumbnail was requested.
    assertEquals(3, related.rows.get(0).getChildCount());
    assertEquals(related.container, related.rows.get(0).getParent());
    assertTrue(server.requests.contains("/thumb/a-r3.png"));

    // Clicking the second thumbnail, a-r2, starts a nested viewer whose intent carries the
    // parent's instance id and does not ask for more images.
    related.rows.get(0).getChildAt(1).performClick();
    Intent nestedIntent = shadowOf(host.app).getNextStartedActivity();
    assertEquals(activity.instanceId, nestedIntent.getIntExtra("activity_instance_id_key", -1));
    assertFalse(nestedIntent.getBooleanExtra("fetch_more_images", true));
    ActivityController<ProxyActivity> nested = host.start(nestedIntent);
    assertEquals("Title a-r2", ((ImageViewerActivity) nested.get().dynamicActivity).pager.getCurrentPage().titleView.getText().toString());
    // While the nested viewer runs, the parent page clears its related rows and drops its
    // full-size image; destroying the nested viewer and idling restores both.
    assertTrue(related.rows.isEmpty());
    assertFalse(activity.pager.getCurrentPage().fullSizeLoaded);

    nested.pause().stop().destroy();
    ViewerHost.idle();
    assertEquals(3, related.rows.get(0).getChildCount());
    assertTrue(activity.pager.getCurrentPage().fullSizeLoaded);

    // View all searches the query "cats" with image parameter "simg:a".
    related.findViewById(R.id.related_view_all).performClick();
    assertEquals("simg:a", host.api.searchedQueries.get(0).imageSearchParameter);
    assertEquals("cats", host.api.searchedQueries.get(0).getQueryChars().toString());
  }

  @Test
  public void failedRelatedImagesAreRetriedOnceWithAnotherImage() {
    // Related images for "fail1" fail, so they are fetched once more for the next image, "b",
    // giving three results titled "b-r…".
    ImageViewerActivity activity = host.open(server.imagesJson("fail1", "b"), 0);
    RelatedImagesView related = activity.pager.getCurrentPage().relatedImagesView;
    assertEquals(3, related.images.length);
    assertTrue(related.images[0].details.title.startsWith("Title b-r"));

    // When both images fail there is no further retry and the related section is hidden.
    activity = host.open(server.imagesJson("fail2", "fail3"), 0);
    related = activity.pager.getCurrentPage().relatedImagesView;
    assertEquals(View.GONE, related.getVisibility());
  }

  @Test
  public void richMetadataFillsTheCardsOfLaterPagesAndMoreImagesExtendThePager() {
    // Moving to position 3 and idling fills the rich cards of pages c, d and e: a product with
    // brand, price and review count, a recipe with two ingredients, and a video with duration and
    // stats.
    ImageViewerActivity activity = host.open(server.imagesJson("a", "b", "c", "d", "e"), 0);
    activity.pagerView.setCurrentItem(3);
    ViewerHost.idle();
    ImageViewerPage product = activity.pager.pagesByKey.get("c");
    assertEquals("Brand c", ((TextView) product.findViewById(R.id.product_brand)).getText().toString());
    assertEquals("$19.50", ((TextView) product.findViewById(R.id.product_price)).getText().toString());
    assertEquals("12 reviews", ((TextView) product.findViewById(R.id.product_review_count)).getText().toString());
    assertEquals("Caption c", product.richMetadataView.captionView.getText().toString());
    ImageViewerPage recipe = activity.pager.pagesByKey.get("d");
    assertEquals(2, ((android.view.ViewGroup) recipe.findViewById(R.id.recipe_ingredients_layout)).getChildCount());
    ImageViewerPage video = activity.pager.pagesByKey.get("e");
    assertEquals("Duration: 3:15", ((TextView) video.findViewById(R.id.video_duration)).getText().toString());
    assertEquals("Comments", ((TextView) video.findViewById(R.id.video_stat_label_2)).getText().toString());

    // The initial list has five images, so reaching position 6 needs more images fetched from the
    // server and appended to the pager; "m1b" is one of them.
    activity.pagerView.setCurrentItem(6);
    ViewerHost.idle();
    assertEquals("Title m1b", activity.pager.getCurrentPage().titleView.getText().toString());
  }

  @Test
  public void relatedImagesAreShownWhenTheirThumbnailsFail() {
    // The "missing" thumbnails fail to load, yet the row still takes the loading view's place in
    // the container.
    ImageViewerActivity activity = host.open(server.imagesJson("missing", "b"), 0);
    RelatedImagesView related = activity.pager.getCurrentPage().relatedImagesView;
    assertTrue(server.requests.contains("/thumb/missing-r1.png"));
    assertEquals(related.container, related.rows.get(0).getParent());
    assertNull(related.loadingView.getParent());
  }

  @Test
  public void theQueryReachesEachRequestAsOneValue() throws Exception {
    // A query with a space and an ampersand must reach each endpoint as one encoded q value; the
    // pattern stops at the next '&', so an unencoded ampersand would leave only "salt " after
    // decoding.
    host.query = "salt & pepper";
    host.open(server.imagesJson("a", "b"), 0);
    for (String endpoint : new String[] {"/async/imgri?", "/search?asearch=imgmd&", "/search?asearch=isch&"}) {
      String request = server.requests.stream().filter(r -> r.startsWith(endpoint)).findFirst().get();
      Matcher q = Pattern.compile("[?&]q=([^&]*)").matcher(request);
      assertTrue(request, q.find());
      assertEquals(request, "salt & pepper", URLDecoder.decode(q.group(1), "UTF-8"));
    }
  }

  @Test
  public void concurrentFetchesEachSendTheirOwnUrl() throws Exception {
    List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    // The engine records each URL and returns a future that never completes, so fetch only builds
    // and sends a request and no response is handled.
    HttpEngine engine = new HttpEngine(MoreExecutors.directExecutor()) {
      @Override
      public ListenableFuture<CompletedHttpResponse> executeRequest(HttpRequestData request, byte[] body, Object context) {
        sent.add(request.url);
        return SettableFuture.create();
      }
    };
    // One fetcher, as the pages share it; each fetch runs on the thread that asks for it.
    RelatedImagesFetcher fetcher = new RelatedImagesFetcher("cats", new TaskRunner(MoreExecutors.directExecutor()), engine,
        new SearchDomainProperties(), HttpRequestData.newNonCacheableGetBuilder(), host.app.getResources().getConfiguration());
    Set<String> urls = Collections.synchronizedSet(new HashSet<String>());
    ExecutorService pool = Executors.newFixedThreadPool(2);
    // Two threads with prefixes "img0-" and "img1-" fetch 100000 images each, 200000 distinct ids
    // in all; the set sizes fail if a thread sends or returns a URL built for another image.
    for (int t = 0; t < 2; t++) {
      String image = "img" + t + "-";
      pool.execute(() -> {
        for (int i = 0; i < 100000; i++) {
          urls.add(fetcher.fetch(image + i, "doc", 320, 160, null));
        }
      });
    }
    pool.shutdown();
    // Waits up to 60 s for both loops to end before comparing the sent and returned URL sets.
    assertTrue(pool.awaitTermination(60, TimeUnit.SECONDS));
    Set<String> distinct = new HashSet<>(sent);
    assertEquals(200000, distinct.size());
    assertTrue(urls.equals(distinct));
  }

  private static int starOf(ImageViewerPage page) {
    // The shadow drawable gives the resource id it was created from, which identifies the orange
    // or grey star.
    return shadowOf(((ImageView) page.findViewById(R.id.image_viewer_save_icon)).getDrawable()).getCreatedFromResId();
  }

  private static void clickMenuItem(PopupMenu menu, int id) {
    // Calls the popup's click listener directly with the item, without showing a real menu.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
  }
}
