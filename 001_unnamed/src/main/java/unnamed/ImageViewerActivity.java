package unnamed;

import android.animation.ArgbEvaluator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerSaveBar;
import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;
import com.google.android.libraries.velour.api.DynamicActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The image viewer. It pages through the images the results page handed over, from the selected
 * one on, and serves the pages' actions: save, share, source, menu, related images, rich metadata
 * and more images. A viewer opened from a related image knows its parent's instance id, which freed
 * its bitmaps for it: it closes the parent when it starts a search and asks it to redraw its images
 * when it ends.
 */
public class ImageViewerActivity extends DynamicActivity {
  final DynamicActivityApi activityApi;
  private final ImageViewerLauncher launcher;
  final ImageSaveClient saveClient;
  private final DestroyListener destroyListener;
  private final BroadcastReceiver dismissReceiver = new DismissReceiver(this);
  private final BroadcastReceiver refreshReceiver = new RelatedImagesRefreshReceiver(this);
  /** Frees the current page's bitmaps while a viewer opened from its related images is in front. */
  private final BroadcastReceiver releaseReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      pager.clearCurrentPageImages();
    }
  };
  final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
  /** The host's services and components, set on creation. */
  DynamicActivityApi services;
  DynamicActivityApi components;
  ImagePagerAdapter pager;
  ImagePager pagerView;
  ImageViewerSaveBar saveBar;
  View rootView;
  ViewerSession session;
  ViewerCallbacks callbacks;
  MoreImageMetadataFetcher moreImageMetadataFetcher;
  ImageShareLinkFetcher shareLinkFetcher;
  String query;
  /** The query the images were found for; it keys the related-images cache. */
  String pageUrl;
  int instanceId;
  private int parentInstanceId;
  private int selectedIndex;
  int orientation;
  boolean statusBarTinted;
  public boolean immersive;
  /** Whether portrait pages start with their details hidden, as landscape pages do. */
  boolean detailsAllowed;
  boolean fullscreen;
  private boolean fetchMoreImages;
  private boolean fetchingMoreImages;
  private int moreImagesPage;

  ImageViewerActivity(DynamicActivityApi api, ImageViewerLauncher launcher, ImageSaveClient saveClient,
      DestroyListener destroyListener) {
    this.activityApi = api;
    this.launcher = launcher;
    this.saveClient = saveClient;
    this.destroyListener = destroyListener;
  }

  ImageViewerActivity(DynamicActivityApi api, ImageViewerLauncher launcher, ImageSaveClient saveClient) {
    this(api, launcher, saveClient, null);
  }

  /** Intents to other apps start in a task of their own. */
  static void addDefaultFlags(Intent intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  static String action(String name, int instanceId) {
    return String.format("instance-id-%d-%s", instanceId, name);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    services = activityApi;
    components = activityApi;
    Intent intent = getIntent();
    instanceId = intent.getIntExtra("instance_id", -1);
    parentInstanceId = intent.getIntExtra("activity_instance_id_key", -1);
    selectedIndex = intent.getIntExtra("selected_index", 0);
    fetchMoreImages = intent.getBooleanExtra("fetch_more_images", false);
    query = intent.getStringExtra("query");
    pageUrl = query;
    orientation = getResources().getConfiguration().orientation;
    setContentView(R.layout.image_viewer_activity);
    rootView = findViewById(R.id.image_viewer_root);
    rootView.setBackgroundColor(getBackgroundColor());
    saveBar = (ImageViewerSaveBar) findViewById(R.id.image_viewer_save_bar);
    ImageActions imageActions = new ImageActions(this);
    saveBar.linkView.setOnClickListener(new ViewSavedClickListener(imageActions));
    session = new ViewerSession(new ViewerEventLogger());
    callbacks = new ViewerFullscreenListener(this);
    BitmapLoader bitmapLoader = new BitmapLoader(services.taskRunner(), services.httpEngine(), new BitmapCache());
    int relatedImageCount = getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 20 : 8;
    pager = new ImagePagerAdapter(ViewerCaches.metadataCache.get(instanceId).results, bitmapLoader,
        session.eventLogger, session, rootView, new ControllerHolder(this), new UrlLauncher(this), launcher,
        new SaveCallbackHolder(this, new NamedUiFutureCallback<String>("Share link") {
          @Override
          public void onSuccess(String url) {
            share(url);
          }

          @Override
          public void onFailure(Throwable throwable) {
          }
        }),
        callbacks, new ImageHolder(), new RelatedImagesPresenterHolder(this), imageActions, saveBar,
        new PageHolder(this), new ViewHolder(this), pageUrl, intent.getStringExtra("result_ved_key"),
        intent.getStringExtra("search_event_id_key"), instanceId, relatedImageCount);
    // A full-size image may take a sixteenth of the heap at 4 bytes a pixel. It is decoded at up to
    // twice the screen's longer side, or once on heaps of 64 MB or less.
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    int screenSize = Math.max(metrics.widthPixels, metrics.heightPixels);
    pager.maxFullSizePixels = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 64);
    pager.memoryThreshold = 64 << 20;
    pager.lowMemorySize = screenSize;
    pager.highMemorySize = 2 * screenSize;
    List<ImageItem> items = ViewerCaches.metadataListCache.get(instanceId);
    if (items != null) {
      pager.setMetadata(items);
    }
    pagerView = (ImagePager) findViewById(R.id.image_viewer_pager);
    pagerView.activity = this;
    BroadcastRegistry registry = BroadcastRegistry.getInstance(getApplicationContext());
    registry.registerReceiver(dismissReceiver, new IntentFilter(action("dismiss", instanceId)));
    registry.registerReceiver(refreshReceiver, new IntentFilter(action("refresh-related-images", instanceId)));
    registry.registerReceiver(releaseReceiver, new IntentFilter(action("release-bitmaps", instanceId)));
    // The pages wait for the search domain, which the related images and rich metadata need.
    ListenableFuture<SearchDomainProperties> domain = activityApi.searchDomainPropertiesFuture();
    services.taskRunner().addNonUiCallback(domain, new SearchDomainCallback(this, "Search domain properties"));
    services.taskRunner().addUiCallback(domain, new NamedUiFutureCallback<SearchDomainProperties>("Show images") {
      @Override
      public void onSuccess(SearchDomainProperties properties) {
        showImages(properties, items == null);
      }

      @Override
      public void onFailure(Throwable throwable) {
        pagerView.setAdapter(pager, selectedIndex);
      }
    });
  }

  private void showImages(SearchDomainProperties properties, boolean fetchMetadata) {
    pager.relatedImagesFetcher = new RelatedImagesFetcher(query, services.taskRunner(), services.httpEngine(), properties,
        HttpRequestData.newNonCacheableGetBuilder(), getResources().getConfiguration());
    if (fetchMetadata) {
      new RichMetadataFetcher(query, services.taskRunner(), services.httpEngine(), properties,
          HttpRequestData.newNonCacheableGetBuilder()).fetch(pager.images, new RichMetadataCallback(this, "Rich metadata"));
    }
    pagerView.setAdapter(pager, selectedIndex);
  }

  /** Near the end of the images, asks for more once at a time. */
  void onPageSelected(int position) {
    if (fetchMoreImages && !fetchingMoreImages && moreImageMetadataFetcher != null
        && position >= pager.getCount() - 2) {
      fetchingMoreImages = true;
      Set<String> ids = new LinkedHashSet<String>();
      for (ImageResult image : pager.images) {
        ids.add(image.id);
      }
      moreImageMetadataFetcher.fetchMoreImageMetadata(query, ++moreImagesPage, ids,
          new NamedUiFutureCallback<ImageResult[]>("More images") {
            @Override
            public void onSuccess(ImageResult[] results) {
              fetchingMoreImages = results.length == 0;
              pager.images.addAll(Arrays.asList(results));
              pagerView.populate();
            }

            @Override
            public void onFailure(Throwable throwable) {
              fetchingMoreImages = false;
            }
          });
    }
  }

  void share(String url) {
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
    Intent chooser = Intent.createChooser(send, null);
    addDefaultFlags(chooser);
    components.activityIntentStarter().startActivity(chooser);
  }

  /** Hands the query to the host's search and closes this viewer and the one it was opened from. */
  void search(Query query) {
    services.search(query);
    if (parentInstanceId != -1) {
      BroadcastRegistry.getInstance(getApplicationContext()).sendBroadcast(new Intent(action("dismiss", parentInstanceId)));
    }
    finish();
  }

  /**
   * Called with the new fullscreen state: true hides the details and the chrome, and the pages take
   * the whole screen; false shows them.
   */
  void setFullscreen(boolean fullscreen, boolean animate) {
    this.fullscreen = fullscreen;
    immersive = fullscreen;
    for (ImageViewerPage page : pager.getPages()) {
      page.setFullscreen(fullscreen, animate && page == pager.getCurrentPage());
    }
    if (fullscreen) {
      callbacks.onHideChrome();
    } else {
      rootView.setBackgroundColor(getBackgroundColor());
    }
  }

  int getBackgroundColor() {
    return getResources().getColor(fullscreen ? R.color.image_viewer_fullscreen_background : R.color.image_viewer_background);
  }

  void close() {
    pager.dismiss();
  }

  @Override
  public void onBackPressed() {
    callbacks.onBack();
  }

  @Override
  public void onResume() {
    super.onResume();
    pager.onResume();
  }

  @Override
  public void onDestroy() {
    BroadcastRegistry registry = BroadcastRegistry.getInstance(getApplicationContext());
    registry.unregisterReceiver(dismissReceiver);
    registry.unregisterReceiver(refreshReceiver);
    registry.unregisterReceiver(releaseReceiver);
    if (parentInstanceId != -1) {
      registry.sendBroadcast(new Intent(action("refresh-related-images", parentInstanceId)));
    }
    if (destroyListener != null) {
      destroyListener.onDestroy();
    }
    super.onDestroy();
  }
}
