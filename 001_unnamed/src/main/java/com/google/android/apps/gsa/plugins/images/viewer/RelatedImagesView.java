package com.google.android.apps.gsa.plugins.images.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapLoader;
import unnamed.ImageFetchLoggingCallback;
import unnamed.ImageResult;
import unnamed.ImageSource;
import unnamed.ImageViewerLauncher;
import unnamed.RelatedImageBitmapCallback;
import unnamed.RelatedImageClickListener;
import unnamed.ViewerEventLogger;
import unnamed.RelatedImagesPresenterHolder;
import unnamed.RelatedImagesResponse;
import unnamed.RelatedImagesViewCallback;
import unnamed.ViewerSession;

/**
 * Related images under an image page, in rows of thumbnails. The rows are attached once every
 * thumbnail has loaded; a click on one opens it in a new viewer, and "view all" searches for all
 * of them.
 */
public class RelatedImagesView extends LinearLayout {
  private static final int IMAGES_PER_ROW = 4;
  private static final int THUMBNAIL_HEIGHT_DP = 80;

  public final NamedUiFutureCallback<RelatedImagesResponse> callback =
      new RelatedImagesViewCallback(this, "Related images view");
  public final List<LinearLayout> rows = new ArrayList<LinearLayout>();
  public BitmapLoader bitmapLoader;
  public ImageViewerLauncher launcher;
  public String pageUrl;
  public RelatedImagesPresenterHolder presenterHolder;
  public ViewerEventLogger eventLogger;
  public ViewerSession session;
  public Optional<String> resultVed = Optional.absent();
  public Optional<String> searchEventId = Optional.absent();
  public int instanceId = -1;
  public int relatedLimit;
  public boolean enabled;
  /** The related images of the last response and its query parameters. */
  public ImageResult[] images;
  public String metadata;
  /** Whether a request for related images is under way. */
  public boolean loading;
  /** Whether rows of thumbnails were made for the images. */
  public boolean hasRelatedImages;
  public int pendingLoads;
  public ViewGroup container;
  public View loadingView;

  public RelatedImagesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    container = (ViewGroup) findViewById(R.id.related_images_container);
    loadingView = findViewById(R.id.related_images_loading);
  }

  /** Makes rows for the first relatedLimit images and starts loading their thumbnails. */
  public void showImages(ImageResult[] results) {
    loading = false;
    hasRelatedImages = true;
    ImageSource resultSet = new ImageSource();
    resultSet.results = results;
    int count = Math.min(results.length, relatedLimit);
    int height = (int) (THUMBNAIL_HEIGHT_DP * getResources().getDisplayMetrics().density);
    pendingLoads = count;
    LinearLayout row = null;
    for (int i = 0; i < count; i++) {
      if (i % IMAGES_PER_ROW == 0) {
        row = new LinearLayout(getContext());
        rows.add(row);
      }
      FrameLayout frame = new FrameLayout(getContext());
      ImageView image = new ImageView(getContext());
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      frame.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
      row.addView(frame, new LinearLayout.LayoutParams(0, height, 1.0f));
      bindClickListener(frame, new RelatedImageClickListener(this, i, resultSet));
      String url = results[i].thumbnail.url;
      bitmapLoader.loadBitmap(url, new RelatedImageBitmapCallback(this, "Related image", image),
          new ImageFetchLoggingCallback("related", instanceId, url));
    }
  }

  /** Takes the rows away and shows the loading view again. */
  public void reset() {
    for (LinearLayout row : rows) {
      container.removeView(row);
    }
    rows.clear();
    if (loadingView.getParent() == null) {
      container.addView(loadingView);
    }
    hasRelatedImages = false;
  }

  /** Called once a request was made or answered from the cache. */
  public void refresh() {
    loading = images == null;
  }

  public void bindClickListener(View view, View.OnClickListener listener) {
    session.bindClick(view, listener);
  }
}
