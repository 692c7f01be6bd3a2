/*
 * Shows one image result as a scrollable page: a thumbnail first, then a size-limited full-size
 * bitmap, with title, domain, related images and rich metadata below it. Every bitmap goes through
 * showBitmap, which runs computeLayout to fit the image to the page width and capped height, then
 * rebuilds imageMatrix as a scale by minScale followed by a translate by the centering offsets.
 * panImage and mapImageRect read that matrix back to keep a zoomed or panned image inside its
 * allowed area, and updateImageBounds clips the view to the result. isTouchLocked (immersive mode,
 * collapsed details or landscape) decides whether the page scrolls, where the image sits
 * vertically and whether details are pinned under it. The session, controllerHolder.controller and
 * placeholderHolder must be assigned before the page is attached, laid out or shown a full-size
 * bitmap.
 */
package com.google.android.apps.gsa.plugins.images.viewer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;

import unnamed.ImageFetchLoggingCallback;
import unnamed.FlingGestureListener;
import unnamed.BitmapLoader;
import unnamed.OverflowMenuClickListener;
import unnamed.ImageBitmapCallback;
import unnamed.ValidatedBitmapCallback;
import unnamed.LayoutReadyListener;
import unnamed.HideAnimatorListener;
import unnamed.ShowAnimatorListener;
import unnamed.TranslateUpdateListener;
import unnamed.SaveCallback;
import unnamed.ThumbnailLoadListener;
import unnamed.ScaleAnimatorListener;
import unnamed.ViewFrontListener;
import unnamed.RecenterAnimatorListener;
import unnamed.OpenSourceClickListener;
import unnamed.ShareClickListener;
import unnamed.SaveDeleteClickListener;
import unnamed.ImageHolder;
import unnamed.PageHolder;
import unnamed.FlingScaleListener;
import unnamed.ControllerHolder;
import unnamed.PanUpdateListener;
import unnamed.ImageActions;
import unnamed.ViewHolder;
import unnamed.SaveCallbackHolder;
import unnamed.UrlLauncher;
import unnamed.ViewerCallbacks;
import unnamed.PageGestureHandler;
import unnamed.ViewerEventLogger;
import unnamed.ViewerSession;
import unnamed.ImageResult;
import unnamed.RelatedImagesWrapper;

/**
 * A single page in the image viewer, showing an image and its details.
 */
public class ImageViewerPage extends ScrollView {
  /**
   * Colour resource for the page background, read by getBackgroundColor.
   */
  private static final int backgroundColorRes;
  /**
   * Interpolators shared by every page; they keep no per-animation state.
   */
  public static final AccelerateDecelerateInterpolator accelerateInterpolator;
  public static final DecelerateInterpolator decelerateInterpolator;

  /**
   * Identifies this page in the fetch logging callbacks created by loadImages.
   */
  public int instanceId;
  public ImageView imageView;
  public RelatedImagesView relatedImagesView;
  public RichMetadataView richMetadataView;
  public TextView titleView;
  public TextView domainView;
  public View detailsView;
  public View detailsShade;
  public ValueAnimator shrinkAnimator;
  public ValueAnimator bounceAnimator;
  public ValueAnimator panAnimator;
  private ValueAnimator expandAnimator;
  private ValueAnimator collapseAnimator;
  /**
   * Caches the checkerboard drawable between showBitmap calls.
   */
  public ImageHolder placeholderHolder;

  /**
   * Image size after the fit scaling in computeLayout, in view pixels; zoomScale is applied on top
   * of it.
   */
  public int scaledWidth = 0;
  public int scaledHeight = 0;
  public int screenHeight = 0;

  /**
   * Size of the last bitmap shown; both stay 0 until then, which setFullscreen checks before
   * relaying out.
   */
  public int bitmapWidth = 0;
  public int bitmapHeight = 0;

  /**
   * minScale maps bitmap pixels to the fitted size; zoomScale is the extra zoom factor on top,
   * reset to 1 by a non-animated setFullscreen.
   */
  public float minScale = 1.0f;
  public float zoomScale = 1.0f;

  /**
   * Current on-screen corners of the image, refreshed by mapImageRect from imageMatrix.
   */
  private float viewLeft = 0.0f;
  public float viewTop = 0.0f;
  private float viewRight = 0.0f;
  private float viewBottom = 0.0f;

  public float scalePivotX = 0.0f;
  public float scalePivotY = 0.0f;

  /**
   * maxFullSizePixels caps the width times height of a full-size image worth fetching;
   * fullSizeDimension bounds both sides of the decoded bitmap.
   */
  public int maxFullSizePixels;
  public int fullSizeDimension;

  /**
   * Last thumbnail received, kept so releaseImage can fall back to it.
   */
  private Bitmap thumbnailBitmap;

  /**
   * While true, a thumbnail arriving later is stored but not shown.
   */
  public boolean fullSizeLoaded;
  public boolean layoutAnimating = false;
  public boolean detailsCollapsed = false;

  /**
   * Makes the scroll logging in onScrollChanged fire once per page.
   */
  private boolean hasNotifiedScroll = false;

  /**
   * Translation that centers the fitted image, set by computeLayout and applied after the scale in
   * imageMatrix.
   */
  private float offsetX = 0.0f;
  private float offsetY = 0.0f;

  /**
   * Read once at construction, so this page keeps the orientation it was created in.
   */
  public final int orientation;

  /**
   * The top padding of the details view.
   */
  public float minDetailsTop = 0.0f;

  /**
   * Drags the page away to dismiss the viewer.
   */
  public final PageGestureHandler dragHandler =
      new PageGestureHandler(this);

  public FrameLayout layoutContainer;
  public ImageViewerSaveBar saveBar;
  public View saveArea;
  public String relatedImagesUrl;
  public String pageUrl;

  public ViewerCallbacks callbacks;
  public ViewerSession session;
  public ViewerEventLogger eventLogger;
  public UrlLauncher urlLauncher;
  public FlingGestureListener imageTouchListener;
  public ControllerHolder controllerHolder;
  public ImageResult image;
  public Matrix imageMatrix;
  public BitmapLoader bitmapLoader;
  public ImageActions imageActions;
  public SaveCallbackHolder shareCallbackHolder;
  public RelatedImagesWrapper relatedImagesWrapper;
  public PageHolder pageHolder;
  public ViewHolder viewHolder;

  /**
   * Callback for the image saver's response.
   */
  public final NamedUiFutureCallback<Object> imageSaverCallback =
      new SaveCallback(this, "Image saver response");

  static {
      // Runs once per class load, so all pages share these values.
      backgroundColorRes = R.color.image_viewer_background;
      accelerateInterpolator = new AccelerateDecelerateInterpolator();
      decelerateInterpolator = new DecelerateInterpolator();
  }

  public ImageViewerPage(Context context, AttributeSet attrs) {
    super(context, attrs);
    imageMatrix = new Matrix();
    // A later configuration change does not update this final field.
    orientation = context.getResources().getConfiguration().orientation;
  }

  public final void setRelatedImagesWrapper(RelatedImagesWrapper relatedImagesWrapper) {
    // Only the first non-null wrapper is kept; later calls are ignored.
    if (this.relatedImagesWrapper == null) {
      this.relatedImagesWrapper = relatedImagesWrapper;
      // Thumbnails are only loaded in portrait, after the next layout pass.
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ThumbnailLoadListener(this));
      }
    }
  }


  public final void setRelatedImagesEnabled(boolean enabled) {
    relatedImagesView.enabled = enabled;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Full display height in pixels, not the page height.
    screenHeight = getResources().getDisplayMetrics().heightPixels;
    layoutContainer = (FrameLayout) findViewById(R.id.image_viewer_page_layout);
    titleView = (TextView) findViewById(R.id.image_viewer_image_title);
    domainView = (TextView) findViewById(R.id.image_viewer_image_domain);
    imageView = (ImageView) findViewById(R.id.image_viewer_image);
    detailsView = findViewById(R.id.image_viewer_details);
    detailsShade = findViewById(R.id.image_viewer_details_shade);
    relatedImagesView = (RelatedImagesView) findViewById(R.id.related_images_view);
    richMetadataView = (RichMetadataView) findViewById(R.id.image_viewer_rich_metadata_view);
    saveArea = findViewById(R.id.image_viewer_save_area);

    // The rich metadata view reuses this page's title view rather than looking up its own.
    richMetadataView.titleView = titleView;
    richMetadataView.copyrightMessageView = (TextView) findViewById(R.id.image_viewer_image_copyright_message);

    // Shrink runs from 0.99 down to 0.5 over 350 ms; bounce runs from 1.01 up to 1.15 over 175 ms.
    shrinkAnimator = ValueAnimator.ofFloat(0.99F , 0.5F);
    shrinkAnimator.setDuration(350L);
    shrinkAnimator.setInterpolator(accelerateInterpolator);
    shrinkAnimator.addUpdateListener(new ScaleAnimatorListener(this));
    shrinkAnimator.addListener(new ViewFrontListener(this));
    bounceAnimator = ValueAnimator.ofFloat(1.01F , 1.15F);
    bounceAnimator.setDuration(175L);
    bounceAnimator.setInterpolator(accelerateInterpolator);
    bounceAnimator.addListener(new RecenterAnimatorListener(this));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // One listener instance serves the title, domain and referrer area, so all three open the same
    // source.
    OpenSourceClickListener openSourceListener = new OpenSourceClickListener(this);
    // session must be set before the page is attached, or this call fails.
    session.bindClick(titleView, openSourceListener);
    session.bindClick(domainView, openSourceListener);
    session.bindClick(findViewById(R.id.image_viewer_referrer_area), openSourceListener);
    session.bindClick(findViewById(R.id.image_viewer_share_area), new ShareClickListener(this));
    session.bindClick(findViewById(R.id.image_viewer_save_area), new SaveDeleteClickListener(this));
    session.bindClick(findViewById(R.id.image_viewer_menu_button), new OverflowMenuClickListener(this));
  }

  @Override
  protected void onDetachedFromWindow() {
    // Drops the full-size image before detaching; a later loadImages fetches it again because
    // fullSizeLoaded is cleared.
    releaseImage();
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // The drag handler sees each event first; once it claims one, the scroll view's own handling
    // and the children stop seeing the gesture.
    if (dragHandler.onTouch(this, event)) {
      return true;
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // When touch is locked the page refuses to scroll and reports the event as unhandled.
    return !isTouchLocked() && super.onTouchEvent(event);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // Only a downward scroll (t greater than oldt) counts, and only the first one is logged.
    if (!hasNotifiedScroll && t > oldt) {
      eventLogger.onPageScrolled(relatedImagesView);
      hasNotifiedScroll = true;
    }
  }

  /**
   * Fetches and displays available images.
   */
  public final void loadImages() {
    ImageBitmapCallback thumbnailCallback = new ImageBitmapCallback(this, "Thumbnail Callback");
    ValidatedBitmapCallback fullSizeCallback =
        new ValidatedBitmapCallback(this, "Full Size Image Callback");

    if (!fullSizeLoaded) {
      // A thumbnail already received is not fetched again.
      if (thumbnailBitmap == null) {
        bitmapLoader.loadBitmap(image.thumbnail.url, thumbnailCallback,
                new ImageFetchLoggingCallback("thumbnail", instanceId, image.thumbnail.url));
      }

      // Fetches full size only when its pixel count fits the cap; for example 4000 by 3000 is
      // 12,000,000 pixels, skipped if maxFullSizePixels is 10,000,000.
      if (image.fullSize.width * image.fullSize.height <= maxFullSizePixels) {
        ImageFetchLoggingCallback fullSizeLogger =
            new ImageFetchLoggingCallback("full-size", instanceId, image.fullSize.url);
        ListenableFuture future = bitmapLoader.loadBitmapCached(image.fullSize.url,
                fullSizeDimension, fullSizeDimension);
        // The same future feeds the UI callback that shows the bitmap and a logger run on the
        // completing thread.
        bitmapLoader.taskRunner.addUiCallback(future, fullSizeCallback);
        Futures.addCallback(future, fullSizeLogger, MoreExecutors.directExecutor());
      }
    }
    // Added even when the full-size image is already loaded.
    getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
  }

  public final void releaseImage() {
    imageView.setBackground(null);
    // Cleared before showBitmap so the thumbnail is not rejected; if no thumbnail was ever
    // received the old bitmap stays in the view.
    fullSizeLoaded = false;
    showBitmap(thumbnailBitmap, false);
  }

  /**
   * Displays the given bitmap in the {@link ImageView}, scaled and positioned
   * to fit the page. A thumbnail is remembered but not shown once the
   * full-size image has been loaded.
   *
   * @param bitmap The {@link Bitmap} to display.
   * @param fullSize Whether the bitmap is the full-sized image.
   */
  public final void showBitmap(Bitmap bitmap, boolean fullSize) {
    if (bitmap == null) {
      return;
    }

    // A thumbnail is stored even when it will not be shown.
    if (!fullSize) {
      thumbnailBitmap = bitmap;
      // Don't replace a loaded full-size image with the thumbnail.
      if (fullSizeLoaded) {
            return;
      }
    }

    bitmapWidth = bitmap.getWidth();
    bitmapHeight = bitmap.getHeight();
    // Must run before the matrix is built, since it sets minScale, offsetX and offsetY.
    computeLayout();
    imageView.setImageBitmap(bitmap);
    // A fresh matrix drops any zoom or pan: a bitmap point (x, y) lands at (x * minScale +
    // offsetX, y * minScale + offsetY).
    imageMatrix = new Matrix();
    imageMatrix.setScale(minScale, minScale);
    imageMatrix.postTranslate(offsetX, offsetY);
    imageView.setImageMatrix(imageMatrix);
    // Also clips the background, so the checkerboard appears only behind the image.
    updateImageBounds();
    imageView.invalidate();

    // Display the checkered pattern behind images with transparency.
    if (fullSize) {
      fullSizeLoaded = true;
      BitmapDrawable checkerboard;
      // The cached drawable is reused only when its intrinsic size equals the page size; otherwise
      // a new tile is built.
      if (placeholderHolder.drawable == null
          || getWidth() != placeholderHolder.drawable.getIntrinsicWidth()
          || getHeight() != placeholderHolder.drawable.getIntrinsicHeight()) {
        // Before the first layout the page has no size, so no background is set.
        if (getWidth() <= 0 || getHeight() <= 0) {
          checkerboard = null;
        } else {
          // An 80 by 80 white tile with 40 by 40 squares in the top-left and bottom-right corners,
          // repeated in both directions, gives a checkerboard with 40-pixel cells.
          Bitmap tile = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
          Paint squarePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
          squarePaint.setStyle(Paint.Style.FILL);
          squarePaint.setColor(0x22777777);
          Paint backgroundPaint = new Paint();
          backgroundPaint.setColor(0xFFFFFFFF);
          Canvas canvas = new Canvas(tile);
          canvas.drawRect(0.0f, 0.0f, 80.0f, 80.0f, backgroundPaint);
          Rect square = new Rect(0, 0, 40, 40);
          canvas.drawRect(square, squarePaint);
          square.offset(40, 40);
          canvas.drawRect(square, squarePaint);
          placeholderHolder.drawable = new BitmapDrawable(getContext().getResources(), tile);
          placeholderHolder.drawable.setTileModeX(Shader.TileMode.REPEAT);
          placeholderHolder.drawable.setTileModeY(Shader.TileMode.REPEAT);
          checkerboard = placeholderHolder.drawable;
        }
      } else {
        checkerboard = placeholderHolder.drawable;
      }
      imageView.setBackground(checkerboard);
    }
  }

  /**
   * Hides the details for fullscreen or shows them, optionally animating the change.
   */
  public final void setFullscreen(boolean fullscreen, boolean animate) {
    // Only an animated change to fullscreen scrolls back to the top.
    if (fullscreen && animate) {
      scrollTo(0, 0);
    }
    if (animate) {
      // While set, panImage skips vertical moves so they do not fight the layout animation.
      layoutAnimating = true;
      // Set before computeLayout because isTouchLocked reads it to pick the image offset and
      // details translation.
      detailsCollapsed = !fullscreen;
      computeLayout();
      // Integer division: a 2000-pixel page and a 1200-pixel image give 400.
      detailsView.setTranslationY(fullscreen ? 0 : (getHeight() - scaledHeight) / 2);
      // The expand and collapse animators are only built by computeLayout in portrait.
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        (fullscreen ? expandAnimator : collapseAnimator).start();
      }
    } else {
      layoutContainer.setBackgroundColor(getBackgroundColor());
      // Details are fully hidden in fullscreen and fully opaque otherwise.
      detailsView.setAlpha(!fullscreen ? 1.0f : 0.0f);
      // Skipped before any bitmap is shown, since computeLayout would divide by a zero width.
      if (bitmapWidth > 0 && bitmapHeight > 0) {
        computeLayout();
        // setScale replaces the whole matrix, discarding any pan before the centering translate is
        // reapplied.
        imageMatrix.setScale(minScale, minScale);
        imageMatrix.postTranslate(offsetX, offsetY);
        imageView.setImageMatrix(imageMatrix);
        updateImageBounds();
        imageView.invalidate();
        zoomScale = 1.0f;
      }
    }
  }

  /**
   * Marks the current image as saved, setting the save view state as necessary.
   *
   * @param saved Whether to display the saved state.
   */
  public final void setSavedState(boolean saved) {
    // The views are looked up on each call rather than cached.
    TextView saveText = (TextView) findViewById(R.id.image_viewer_save_text);
    ImageView saveIcon = (ImageView) findViewById(R.id.image_viewer_save_icon);
    if (saved) {
      saveIcon.setImageResource(R.drawable.save_star_orange_24px);
      saveText.setText(R.string.image_viewer_saved);
      saveText.setContentDescription(getResources().getString(
              R.string.image_viewer_saved_description));
      saveText.setTextColor(getResources().getColor(R.color.image_viewer_saved_text));
    } else {
      saveIcon.setImageResource(R.drawable.save_star_grey_24px);
      saveText.setText(R.string.image_viewer_save);
      saveText.setContentDescription(getResources().getString(R.string.image_viewer_save));
      saveText.setTextColor(getResources().getColor(R.color.image_viewer_primary_metadata_links));
    }
  }

  /**
   * Updates the {@link ImageView}'s clip bounds to the image's current
   * rectangle after a layout or scale change.
   */
  public final void updateImageBounds() {
    mapImageRect();
    Rect clampedRect = new Rect();
    // RectF.round rounds each edge to the nearest whole pixel.
    new RectF(viewLeft, viewTop, viewRight, viewBottom).round(clampedRect);
    imageView.setClipBounds(clampedRect);
  }

  /**
   * Computes the layout to display the image. The image is scaled to the page
   * width, shrunk further if it is too tall, and offset vertically depending on
   * whether the details are shown.
   */
  private void computeLayout() {
    // Example: a 1080 by 1920 portrait page, not immersive, with an 800 by 1600 bitmap.
    scaledWidth = bitmapWidth;
    scaledHeight = bitmapHeight;
    // The width of the frame.
    float targetWidth = getWidth();
    // The maximum height of the image.
    boolean useRegularTarget = controllerHolder.controller.immersive
            || orientation == Configuration.ORIENTATION_LANDSCAPE;
    // Without touch lock the image may use only 80% of the height (1536 in the example), leaving
    // room for the details.
    float targetHeight = useRegularTarget ? getHeight() : (int) (getHeight() * 0.8);
    // The minimum top of the details.
    float detailsHeight = (float) (getHeight() * 0.2);

    // Keep the previous scale for the details animations.
    float prevMinScale = minScale;
    // Fits the width: 1080 / 800 gives 1.35, so the bitmap scales to 1080 by 2160.
    minScale = targetWidth / scaledWidth;

    // Compute the size of the image after the scaling.
    scaledWidth = (int) (minScale * scaledWidth);
    scaledHeight = (int) (minScale * scaledHeight);

    // Shrink the image further if it is taller than the available height.
    if (scaledHeight > targetHeight) {
      // 1536 / 2160 is about 0.711, so the width becomes 768 (the compound assignment truncates)
      // and minScale about 0.96.
      float portraitScale = targetHeight / scaledHeight;
      scaledHeight = (int) targetHeight;
      scaledWidth *= portraitScale;
      minScale *= portraitScale;
    }

    // Compute the center image offsets for the computed image size.
    offsetX = (getWidth() - scaledWidth) / 2.0f;
    // Both operands are ints, so an odd difference is truncated; (1920 - 1536) / 2 gives 192.
    float heightDelta = (getHeight() - scaledHeight) / 2;

    // With the details shown, the image is centered above the details top;
    // otherwise it is centered in the page.
    float minOffsetY = Math.max(0,  (detailsHeight - scaledHeight) / 2.0f);
    // With touch locked the image is centered in the page; otherwise it sits at the top band.
    offsetY = isTouchLocked()
        ? heightDelta
        : minOffsetY;
    // The details start below the image, or below the 20% band if the image is shorter; 1536 in
    // the example.
    minDetailsTop = Math.max(scaledHeight, detailsHeight);
    // Place the details below the image.
    detailsView.setTranslationY(
        isTouchLocked() ? (getHeight() - scaledHeight) / 2 : 0.0f);
    detailsView.setPadding(0, (int) minDetailsTop, 0, 0);

    // Construct animations for opening and closing the details pane.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      // Both animators are rebuilt on every layout, replacing the previous ones; expand moves the
      // offset from minOffsetY to heightDelta, collapse the reverse.
      PanUpdateListener portraitCollapsed =
                  new PanUpdateListener(this, minOffsetY);
      PanUpdateListener portraitExpanded =
                  new PanUpdateListener(this, heightDelta);
      FlingScaleListener flingScaler =
                  new FlingScaleListener(this, prevMinScale, minScale);
      expandAnimator = ValueAnimator.ofFloat(minOffsetY, heightDelta);
      expandAnimator.setDuration(350L);
      expandAnimator.setInterpolator(new OvershootInterpolator());
      expandAnimator.addUpdateListener(portraitCollapsed);
      expandAnimator.addUpdateListener(flingScaler);
      expandAnimator.addListener(new HideAnimatorListener(this, portraitCollapsed));
      collapseAnimator = ValueAnimator.ofFloat(heightDelta, minOffsetY);
      collapseAnimator.setDuration(350L);
      collapseAnimator.setInterpolator(new AnticipateInterpolator());
      collapseAnimator.addUpdateListener(portraitExpanded);
      collapseAnimator.addUpdateListener(flingScaler);
      collapseAnimator.addListener(new ShowAnimatorListener(this, portraitExpanded));
    }
  }

  /**
   * Moves the image back within its allowed bounds, animating the vertical
   * move if requested.
   *
   * @return  {@code true} if both a horizontal and a vertical move were made,
   *          {@code false} otherwise or if a pan animation is running.
   */
  public final boolean panImage(boolean animate) {
    // A running pan animation wins; no new correction is made until it ends.
    if (panAnimator != null && panAnimator.isStarted()) {
      return false;
    }
    // Refreshes viewLeft to viewBottom from the current matrix, including zoom and pan.
    mapImageRect();

    // Compute the minimum left and top positions of the zoomed image.
    float centerWidthDelta = (scaledWidth * zoomScale - scaledWidth);
    float minLeft = Math.max(0, offsetX - centerWidthDelta / 2.0f);

    float centerHeightDelta = (scaledHeight * zoomScale - scaledHeight);
    float minTop = Math.max(0, offsetY - centerHeightDelta / 2.0f);

    // Compute how far the image has moved out of its allowed area on each side.
    float leftMoveAllowance = Math.max(0.0f, viewLeft - minLeft);
    float rightMoveAllowance = Math.max(0.0f, getWidth() - viewRight - minLeft);

    float topMoveAllowance = Math.max(0.0f, viewTop - minTop);
    // The lower limit is the page bottom when touch is locked, else the top of the details, which
    // the image must not overlap.
    float bottomMoveAllowance = Math.max(0.0f, isTouchLocked()
            ? getHeight() - minTop - viewBottom
            : minDetailsTop - minTop - viewBottom);


    // Translate the display matrix horizontally.
    float xOffset = rightMoveAllowance - leftMoveAllowance;
    float yOffset = bottomMoveAllowance - topMoveAllowance;

    // The horizontal correction is applied at once, even during layout animations.
    imageMatrix.postTranslate(xOffset, 0.0f);
    imageView.setImageMatrix(imageMatrix);

    // Skip the vertical move while the layout animates.
    if (layoutAnimating) {
      updateImageBounds();
      return false;
    }

    if (animate) {
      // The animation runs from 0 to the full vertical correction; the update listener applies the
      // translation.
      panAnimator = ValueAnimator.ofFloat(0, yOffset);
      panAnimator.setDuration(175L);
      panAnimator.setInterpolator(decelerateInterpolator);
      panAnimator.addUpdateListener(new TranslateUpdateListener(this));
      panAnimator.start();
    } else {
      imageMatrix.postTranslate(0.0f, yOffset);
      imageView.setImageMatrix(imageMatrix);
    }

    updateImageBounds();
    // Return true if both the vertical and horizontal translation were made.
    return Math.abs(xOffset) > 0.0f && Math.abs(yOffset) > 0.0f;
  }

  /**
   * Maps the top-left corner and the opposite corner through imageMatrix to get the on-screen
   * rectangle; dividing by minScale undoes the fit scale that the matrix applies again, so 768 /
   * 0.96 gives back about 800 bitmap pixels.
   */
  private void mapImageRect() {
    float[] points = { 0.0f, 0.0f };
    imageMatrix.mapPoints(points);
    viewLeft = points[0];
    viewTop = points[1];

    points[0] = scaledWidth / minScale;
    points[1] = scaledHeight / minScale;
    imageMatrix.mapPoints(points);
    viewRight = points[0];
    viewBottom = points[1];
  }

  public final int getBackgroundColor() {
    // A locked page gets a transparent background (0); otherwise the resource colour.
    return isTouchLocked() ? 0 : getContext().getColor(backgroundColorRes);
  }

  public final boolean isTouchLocked() {
    // Any one of immersive mode, collapsed details or landscape locks touch;
    // controllerHolder.controller must be set.
    return controllerHolder.controller.immersive || detailsCollapsed
            || orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * Returns the displayed image height multiplied by the current zoom.
   */
  public final float getScaledHeight() {
    // For example, 1536 at a zoom of 2 gives 3072.
    return scaledHeight * zoomScale;
  }
}
