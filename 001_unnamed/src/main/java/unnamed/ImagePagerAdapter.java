/*
 * Supplies the pages of a pager over a list of image results, inflating one ImageViewerPage per
 * position and handing it the shared loaders, loggers and holders given to the constructor. Each
 * page is stored in pagesByKey under its image id, and that id string is what instantiateItem
 * returns to the pager; destroyItem, isViewFromObject and setPrimaryItem cast the item object back
 * to String to find the page. Rich metadata from setMetadata is keyed by the id with colons
 * removed and is read only while a page is being built, so it reaches pages built after it
 * arrives. setPrimaryItem records the current key, which getCurrentPage, dismiss and
 * clearCurrentPageImages rely on.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerSaveBar;
import com.google.android.apps.gsa.plugins.images.viewer.ProductMetadataView;
import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.plugins.images.viewer.RecipeMetadataView;
import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;
import com.google.android.apps.gsa.plugins.images.viewer.RichMetadataView;
import com.google.android.apps.gsa.plugins.images.viewer.VideoMetadataView;
import com.google.common.base.Strings;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImagePagerAdapter extends ViewPagerAdapter {
  private final BitmapLoader bitmapLoader;
  private final ViewerEventLogger eventLogger;
  private final ViewerSession session;
  private final View rootView;
  private final ControllerHolder controllerHolder;
  private final UrlLauncher urlLauncher;
  private final ImageViewerLauncher launcher;
  private final SaveCallbackHolder shareCallbackHolder;
  private final ViewerCallbacks callbacks;
  private final ImageHolder placeholderHolder;
  private final RelatedImagesPresenterHolder presenterHolder;
  private final ImageActions imageActions;
  private final ImageViewerSaveBar saveBar;
  private final PageHolder pageHolder;
  private final ViewHolder viewHolder;
  private final String pageUrl;
  private final String resultVed;
  private final String searchEventId;
  private final int instanceId;
  private final int relatedLimit;
  /**
   * Live pages keyed by image id: filled in instantiateItem, emptied in destroyItem. Two images
   * with the same id share one entry, and the later page replaces the earlier.
   */
  final Map<String, ImageViewerPage> pagesByKey;
  /**
   * Keyed by item id with every ":" removed, so instantiateItem strips colons from the image id
   * before looking up.
   */
  final Map<String, ImageItem> metadataByKey;
  final List<ImageResult> images;
  /**
   * Read only in instantiateItem and destroyItem; while null, pages get no related-images wrapper
   * and no delayed fetch is cancelled.
   */
  RelatedImagesFetcher relatedImagesFetcher;
  /**
   * Position from the previous setPrimaryItem call, compared with the new position to choose which
   * navigation event to log.
   */
  int currentPosition;
  /**
   * Null until the first setPrimaryItem call, so getCurrentPage returns null until then.
   */
  private String currentKey;
  /**
   * Stays false until the first page becomes primary, so that first selection logs no navigation
   * event.
   */
  private boolean hasAdvanced;
  /**
   * The four sizing values are copied into each new page: maxFullSizePixels as is, and
   * lowMemorySize or highMemorySize depending on memoryThreshold.
   */
  int maxFullSizePixels;
  int memoryThreshold;
  int highMemorySize;
  int lowMemorySize;

  /**
   * Copies the array's elements into a new list, so later writes to the array do not change the
   * pages.
   */
  public ImagePagerAdapter(ImageResult[] imageResults, BitmapLoader imageLoader, ViewerEventLogger eventLogger, ViewerSession clicks, View pageContainer, ControllerHolder controller, UrlLauncher urlLauncher, ImageViewerLauncher imageViewerLauncher, SaveCallbackHolder saveCallbackHolder, ViewerCallbacks callbacks, ImageHolder imageHolder, RelatedImagesPresenterHolder relatedImagesPresenterHolder, ImageActions imageActions, ImageViewerSaveBar viewerSaveBar, PageHolder pageHolder, ViewHolder viewHolder, String pageUrl, String resultVed, String searchEventId, int instanceId, int relatedImageCount) {
    pagesByKey = new HashMap<String, ImageViewerPage>();
    metadataByKey = new HashMap<String, ImageItem>();
    images = new ArrayList<ImageResult>();
    hasAdvanced = false;
    images.addAll(Arrays.asList(imageResults));
    bitmapLoader = imageLoader;
    this.eventLogger = eventLogger;
    session = clicks;
    rootView = pageContainer;
    controllerHolder = controller;
    this.urlLauncher = urlLauncher;
    launcher = imageViewerLauncher;
    shareCallbackHolder = saveCallbackHolder;
    this.callbacks = callbacks;
    placeholderHolder = imageHolder;
    presenterHolder = relatedImagesPresenterHolder;
    this.imageActions = imageActions;
    saveBar = viewerSaveBar;
    this.pageHolder = pageHolder;
    this.viewHolder = viewHolder;
    this.pageUrl = pageUrl;
    this.resultVed = resultVed;
    this.searchEventId = searchEventId;
    this.instanceId = instanceId;
    relatedLimit = relatedImageCount;
  }

  /**
   * Inflates the page with no parent and adds it to the container only at the end, after all
   * wiring. Returns the image id rather than the view, so the pager's item object is that key.
   */
  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    ImageViewerPage inflated = (ImageViewerPage) LayoutInflater.from(container.getContext()).inflate(R.layout.image_viewer_page, null);
    int maxFsPixels = maxFullSizePixels;
    int lowSize = lowMemorySize;
    int highSize = highMemorySize;
    inflated.maxFullSizePixels = maxFsPixels;
    // maxMemory is in bytes. With memoryThreshold 134217728 and a heap limit of 268435456, the
    // limit is above the threshold, so highMemorySize is used; a limit at or below the threshold
    // picks lowMemorySize.
    inflated.fullSizeDimension = Runtime.getRuntime().maxMemory() <= memoryThreshold ? lowSize : highSize;
    inflated.bitmapLoader = bitmapLoader;
    // Child views get the same references as the page, so the page and its related-images and
    // metadata views share one loader, launcher, logger and session.
    inflated.relatedImagesView.bitmapLoader = inflated.bitmapLoader;
    inflated.controllerHolder = controllerHolder;
    inflated.urlLauncher = urlLauncher;
    inflated.richMetadataView.urlLauncher = inflated.urlLauncher;
    inflated.relatedImagesView.launcher = launcher;
    inflated.pageUrl = pageUrl;
    inflated.relatedImagesView.pageUrl = inflated.pageUrl;
    inflated.shareCallbackHolder = shareCallbackHolder;
    inflated.imageActions = imageActions;
    inflated.saveBar = saveBar;
    inflated.callbacks = callbacks;
    inflated.placeholderHolder = placeholderHolder;
    inflated.relatedImagesView.presenterHolder = presenterHolder;
    inflated.eventLogger = eventLogger;
    inflated.relatedImagesView.eventLogger = inflated.eventLogger;
    inflated.richMetadataView.eventLogger = inflated.eventLogger;
    inflated.session = session;
    inflated.relatedImagesView.session = inflated.session;
    inflated.richMetadataView.session = inflated.session;

    // A null or empty ved or event id leaves the related-images view's Optional field as it is.
    if (!Strings.isNullOrEmpty(resultVed)) {
      inflated.relatedImagesView.resultVed = Optional.of(resultVed);
    }

    if (!Strings.isNullOrEmpty(searchEventId)) {
      inflated.relatedImagesView.searchEventId = Optional.of(searchEventId);
    }

    inflated.instanceId = instanceId;
    inflated.relatedImagesView.instanceId = inflated.instanceId;
    inflated.relatedImagesView.relatedLimit = relatedLimit;
    // position must be in 0 to getCount() - 1; otherwise the list throws
    // IndexOutOfBoundsException.
    ImageResult result = images.get(position);
    inflated.image = result;
    inflated.fullSizeLoaded = false;
    inflated.richMetadataView.sourceUrl = inflated.image.getExtension(ImageDetails.EXTENSION_KEY).url;
    // The image view starts transparent, so it shows nothing until a bitmap is set.
    inflated.imageView.setImageResource(android.R.color.transparent);

    // The same format string takes the alt text for the image and the title for the whole
    // container.
    inflated.imageView.setContentDescription(String.format(inflated.getResources().getString(R.string.image_viewer_image_description), inflated.image.metadata.altText));
    inflated.layoutContainer.setContentDescription(String.format(inflated.getResources().getString(R.string.image_viewer_image_description), inflated.image.getExtension(ImageDetails.EXTENSION_KEY).title));
    inflated.titleView.setText(inflated.image.getExtension(ImageDetails.EXTENSION_KEY).title);
    inflated.domainView.setText(inflated.image.getExtension(SourceExtension.SOURCE_KEY).domain);
    // The save area is shown and bound to the logger only for images ImageActions treats as
    // removable; otherwise it keeps its inflated visibility.
    if (ImageActions.isRemovable(result)) {
      inflated.saveArea.setVisibility(View.VISIBLE);
      inflated.eventLogger.bind(inflated.saveArea);
    }

    // Dimensions and saved state are set before loadImages is called; pageHolder and viewHolder
    // are assigned only after it.
    inflated.bitmapHeight = result.metadata.height;
    inflated.bitmapWidth = result.metadata.width;
    inflated.setSavedState(inflated.imageActions.isSaved(inflated.image));
    inflated.loadImages();
    inflated.pageHolder = pageHolder;
    inflated.viewHolder = viewHolder;
    String key = images.get(position).id;
    pagesByKey.put(key, inflated);
    // Matches the key form used by setMetadata; for example "a:b:c" becomes "abc".
    String metadataKey = key.replace(":", "");

    // At most one metadata kind is rendered, checked in the order product, recipe, video. If all
    // three are null, the rich view is still made visible and bound, with no child added.
    if (metadataByKey.containsKey(metadataKey)) {
      ImageItem metadataItem = metadataByKey.get(metadataKey);
      RichMetadataView richMetadataView = inflated.richMetadataView;
      LayoutInflater inflater = LayoutInflater.from(richMetadataView.getContext());

      if (metadataItem.productMetadata != null) {
        // Inflated against richMetadataView for its layout params but not attached; it is added
        // with addView after all its fields are filled.
        ProductMetadataView productMetadataView = (ProductMetadataView) inflater.inflate(R.layout.image_viewer_product_metadata, richMetadataView, false);
        productMetadataView.extraTextView = richMetadataView.copyrightMessageView;
        ProductMetadata productMetadata = metadataItem.productMetadata;
        // A price counts only when bits 512 and 256 are both set; for example, flags 768 gives
        // true and flags 512 alone gives false.
        boolean hasPrice = ((productMetadata.flags & 512) != 0) && ((productMetadata.flags & 256) != 0);

        // The price and rating row is hidden only when there is neither a price nor a positive
        // rating.
        if (!hasPrice && !(productMetadata.rating > 0.0D)) {
          productMetadataView.priceRatingLayout.setVisibility(View.GONE);
        } else {
          if (hasPrice) {
            // Currency.getInstance throws on a code that is not a valid ISO 4217 currency, so
            // hasPrice implies a usable currencyCode.
            Currency currency = Currency.getInstance(productMetadata.currencyCode);
            productMetadataView.currencyFormat.setCurrency(currency);
            productMetadataView.priceView.setText(productMetadataView.currencyFormat.format(productMetadata.price));
          } else {
            // Reached when there is a rating but no price, so the row still shows a price slot
            // with the unknown-price text.
            productMetadataView.priceView.setText(R.string.image_viewer_product_unknown_price);
          }

          if (productMetadata.rating > 0.0D) {
            ImageSourceParser.bindRating(productMetadata.rating, productMetadataView.reviewStars, productMetadataView.getResources());
            // A zero or negative review count leaves the count view as inflated.
            if (productMetadata.reviewCount > 0) {
              productMetadataView.reviewCountView.setText(productMetadataView.getResources().getQuantityString(R.plurals.image_viewer_reviews_label, productMetadata.reviewCount, productMetadataView.numberFormat.format(productMetadata.reviewCount)));
            }
          } else {
            // Price-only layout: the review block is hidden, the price moves into one horizontal,
            // left-aligned line, and both price views get the same padding on all sides.
            productMetadataView.reviewLayout.setVisibility(View.GONE);
            productMetadataView.priceLayout.setOrientation(LinearLayout.HORIZONTAL);
            productMetadataView.priceLayout.setGravity(Gravity.LEFT);
            int padding = productMetadataView.getResources().getDimensionPixelSize(R.dimen.image_viewer_product_price_only_padding);
            productMetadataView.priceView.setPadding(padding, padding, padding, padding);
            productMetadataView.priceLabelView.setPadding(padding, padding, padding, padding);
          }
        }

        if (!productMetadata.hasBrand() && !productMetadata.hasAvailability()) {
          productMetadataView.brandAvailabilityRow.setVisibility(View.GONE);
        } else {
          // The separator is hidden unless brand and availability are both present.
          if (!productMetadata.hasBrand() || !productMetadata.hasAvailability()) {
            productMetadataView.brandAvailabilitySeparatorView.setVisibility(View.GONE);
          }

          if (productMetadata.hasBrand()) {
            productMetadataView.brandView.setText(productMetadata.brand);
          } else {
            productMetadataView.brandLabelView.setVisibility(View.GONE);
            productMetadataView.brandView.setVisibility(View.GONE);
          }

          if (productMetadata.hasAvailability()) {
            // inStock picks both the text and the color resource. Context.getColor needs API level
            // 23 or later.
            int inStock = productMetadata.inStock ? R.string.image_viewer_product_in_stock : R.string.image_viewer_product_unavailable;
            int stockColor = productMetadata.inStock ? R.color.image_viewer_product_in_stock : R.color.image_viewer_product_unavailable;
            productMetadataView.availabilityView.setText(inStock);
            productMetadataView.availabilityView.setTextColor(productMetadataView.getContext().getColor(stockColor));
          } else {
            productMetadataView.availabilityView.setVisibility(View.GONE);
          }
        }

        // Bit 16 marks a description. Newlines are removed, not replaced, so "a\nb" shows as "ab".
        boolean hasDescription = (productMetadata.flags & 16) != 0;
        if (hasDescription) {
          productMetadataView.descriptionView.setText(productMetadata.description.replace("\n", ""));
        } else {
          productMetadataView.descriptionView.setVisibility(View.GONE);
        }

        // The price disclaimer appears whenever availability or a price is shown.
        if (productMetadata.hasAvailability() || hasPrice) {
          productMetadataView.extraTextView.setText(R.string.image_copyright_message_price_disclaimer);
        }

        richMetadataView.addView(productMetadataView);
        // Bit 4 marks a caption; it goes to the shared caption view, not the product view.
        boolean hasCaption = (metadataItem.productMetadata.flags & 4) != 0;
        if (hasCaption) {
          richMetadataView.captionView.setText(metadataItem.productMetadata.caption);
        }
      } else if (metadataItem.recipeMetadata != null) {
        RecipeMetadataView recipeMetadataView = (RecipeMetadataView) inflater.inflate(R.layout.image_viewer_recipe_metadata, richMetadataView, false);
        RecipeMetadata recipeMetadata = metadataItem.recipeMetadata;
        // For recipes, bits 8, 16, 32 and 4 mark description, total time, yield and caption.
        if ((recipeMetadata.flags & 8) != 0) {
          recipeMetadataView.descriptionView.setText(recipeMetadata.description.replace("\n", ""));
        } else {
          recipeMetadataView.descriptionView.setVisibility(View.GONE);
        }

        // Stars appear only for a positive rating. The vote count needs a count above zero,
        // otherwise its view is hidden; a zero rating hides the whole row.
        if (recipeMetadata.rating > 0.0D) {
          ImageSourceParser.bindRating(recipeMetadata.rating, recipeMetadataView.reviewStars, recipeMetadataView.getResources());
          if (recipeMetadata.voteCount > 0) {
            recipeMetadataView.voteCountView.setText(recipeMetadataView.getResources().getQuantityString(R.plurals.image_viewer_reviews_label, recipeMetadata.voteCount, recipeMetadataView.numberFormat.format(recipeMetadata.voteCount)));
          } else {
            recipeMetadataView.voteCountView.setVisibility(View.GONE);
          }
        } else {
          recipeMetadataView.ratingRow.setVisibility(View.GONE);
        }

        if ((recipeMetadata.flags & 16) != 0) {
          recipeMetadataView.timeView.setText(recipeMetadata.totalTime);
        } else {
          recipeMetadataView.timeRow.setVisibility(View.GONE);
        }

        if ((recipeMetadata.flags & 32) != 0) {
          recipeMetadataView.yieldView.setText(recipeMetadata.yield);
        } else {
          recipeMetadataView.yieldRow.setVisibility(View.GONE);
        }

        // A null or empty ingredient array hides both the label and the list. Otherwise each
        // ingredient becomes one TextView with its newlines removed.
        if ((recipeMetadata.ingredients == null) || (recipeMetadata.ingredients.length <= 0)) {
          recipeMetadataView.ingredientsLabelView.setVisibility(View.GONE);
          recipeMetadataView.ingredientsLayout.setVisibility(View.GONE);
        } else {
          LayoutInflater layoutinflater = LayoutInflater.from(recipeMetadataView.getContext());

          for (int i = 0; i < recipeMetadata.ingredients.length; i++) {
            // Inflated with no root, so the item's root layout params are dropped and addView
            // gives it the LinearLayout defaults.
            TextView textview = (TextView) layoutinflater.inflate(R.layout.image_viewer_recipe_ingredient, null);
            String s1 = recipeMetadata.ingredients[i].replace("\n", "");
            textview.setText(s1);
            recipeMetadataView.ingredientsLayout.addView(textview);
          }
        }

        richMetadataView.addView(recipeMetadataView);
        if ((metadataItem.recipeMetadata.flags & 4) != 0) {
          richMetadataView.captionView.setText(metadataItem.recipeMetadata.caption);
        }
      } else if (metadataItem.videoMetadata != null) {
        VideoMetadataView videoMetadataView = (VideoMetadataView) inflater.inflate(R.layout.image_viewer_video_metadata, richMetadataView, false);
        // Copies the source URL, launcher and session from the rich view, so the play button's
        // listener works with the same objects.
        videoMetadataView.sourceUrl = richMetadataView.sourceUrl;
        videoMetadataView.urlLauncher = richMetadataView.urlLauncher;
        videoMetadataView.session = richMetadataView.session;
        VideoMetadata videoMetadata = metadataItem.videoMetadata;
        // For videos, bits 4, 64, 2 and 1 mark duration, uploader, description and caption.
        if ((videoMetadata.flags & 4) != 0) {
          videoMetadataView.durationView.setText(videoMetadataView.getResources().getString(R.string.image_viewer_video_duration, videoMetadata.duration));
        } else {
          videoMetadataView.durationView.setVisibility(View.GONE);
        }

        if ((videoMetadata.flags & 64) != 0) {
          videoMetadataView.uploaderView.setText(videoMetadata.uploader);
        } else {
          videoMetadataView.uploaderRow.setVisibility(View.GONE);
        }

        // i counts the filled stat slots. Stats are packed in the order views, upload date, likes,
        // comments, so each present stat takes the next free label and value pair. With all four
        // bits set, labelViews and valueViews need at least four entries.
        int i = 0;

        if ((videoMetadata.flags & 8) != 0) {
          videoMetadataView.labelViews.get(0).setText(R.string.image_viewer_video_view_count_label);
          videoMetadataView.valueViews.get(0).setText(videoMetadataView.numberFormat.format(videoMetadata.viewCount));
          i++;
        }

        if ((videoMetadata.flags & 16) != 0) {
          videoMetadataView.labelViews.get(i).setText(R.string.image_viewer_video_upload_date_label);
          // uploadDate is passed to Date(long), so it is read as milliseconds since the epoch.
          videoMetadataView.valueViews.get(i).setText(videoMetadataView.dateFormat.format(new Date(videoMetadata.uploadDate)));
          i++;
        }

        if ((videoMetadata.flags & 128) != 0) {
          videoMetadataView.labelViews.get(i).setText(R.string.image_viewer_video_likes_label);
          videoMetadataView.valueViews.get(i).setText(videoMetadataView.numberFormat.format(videoMetadata.likeCount));
          i++;
        }

        if ((videoMetadata.flags & 256) != 0) {
          videoMetadataView.labelViews.get(i).setText(R.string.image_viewer_video_comments_label);
          videoMetadataView.valueViews.get(i).setText(videoMetadataView.numberFormat.format(videoMetadata.commentCount));
          i++;
        }

        // For example, bits 8 and 128 fill slot 0 with views and slot 1 with likes: i is 2, so the
        // secondary row is hidden and the first row shown. Any third stat shows the secondary row,
        // and no stats hide both rows.
        videoMetadataView.secondaryStatsRow.setVisibility(i > 2 ? View.VISIBLE : View.GONE);
        videoMetadataView.statsRow.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
        if ((videoMetadata.flags & 2) != 0) {
          videoMetadataView.descriptionView.setText(videoMetadata.description.replace("\n", ""));
        } else {
          videoMetadataView.descriptionView.setVisibility(View.GONE);
        }

        // The play click is registered through the session's bindClick, not directly on the
        // button.
        VideoClickListener videoClickListener = new VideoClickListener(videoMetadataView);
        videoMetadataView.session.bindClick(videoMetadataView.playButton, videoClickListener);
        richMetadataView.addView(videoMetadataView);
        if ((metadataItem.videoMetadata.flags & 1) != 0) {
          richMetadataView.captionView.setText(metadataItem.videoMetadata.caption);
        }
      }

      richMetadataView.setVisibility(View.VISIBLE);
      richMetadataView.eventLogger.bind(richMetadataView);
    }

    // Thumbnails are wired only if relatedImagesFetcher was set before this page was created.
    if (relatedImagesFetcher != null) {
      // The wrapper receives the adapter's own images list, not a copy.
      inflated.setRelatedImagesWrapper(new RelatedImagesWrapper(relatedImagesFetcher, images));
    }

    container.addView(inflated);
    return key;
  }

  /**
   * Removes the map entry first, so isViewFromObject and getCurrentPage stop finding the page.
   * Cancels the delayed related-images fetch for the page's URL.
   */
  @Override
  public final void destroyItem(ViewGroup viewgroup, Object obj) {
    // If the key has no page, relatedImagesUrl stays null and no fetch is cancelled.
    String pageKey = (String) obj;
    ImageViewerPage removedPage = pagesByKey.remove(pageKey);
    String relatedImagesUrl = removedPage == null ? null : removedPage.relatedImagesUrl;
    if (relatedImagesFetcher != null && relatedImagesUrl != null) {
      relatedImagesFetcher.cancelDelayed(relatedImagesUrl);
    }

    viewgroup.removeView(removedPage);
  }

  @Override
  public final int getCount() {
    // One page per entry in the images list.
    return images.size();
  }

  /**
   * False for a key whose page was destroyed or never built.
   */
  @Override
  public final boolean isViewFromObject(View view, Object obj) {
    String s = (String) obj;
    return view.equals(pagesByKey.get(s));
  }

  /**
   * The page scan runs only when the key changes. It attaches the logger to the new page, enables
   * related images on that page alone and disables them on every other live page. The first
   * selection only sets hasAdvanced. Later ones log event 21 with forwardEventId when the old
   * position is greater, for example 3 to 2, and with backwardEventId otherwise. If the key has no
   * live page, currentKey still changes but nothing is logged.
   */
  @Override
  public final void setPrimaryItem(int position, Object obj) {
    String key = (String) obj;
    if (!key.equals(currentKey)) {
      currentKey = key;
      for (Map.Entry<String, ImageViewerPage> entry : pagesByKey.entrySet()) {
        ImageViewerPage viewerPage = entry.getValue();
        String entryKey = entry.getKey();
        if (entryKey.equals(key)) {
          eventLogger.attachPage(viewerPage, rootView);
          viewerPage.setRelatedImagesEnabled(true);
          if (hasAdvanced) {
            if (currentPosition > position) {
              session.eventLogger.logEvent(session.forwardEventId, 21);
            } else {
              session.eventLogger.logEvent(session.backwardEventId, 21);
            }
          } else {
            hasAdvanced = true;
          }
        } else {
          viewerPage.setRelatedImagesEnabled(false);
        }
      }
    }

    // Updated even when the key is unchanged, so the next comparison uses the latest position.
    currentPosition = position;
  }

  /**
   * Later items with the same stripped id replace earlier ones. Only pages built after this call
   * see the data; pages already instantiated are not rebuilt.
   */
  public final void setMetadata(List<ImageItem> metadata) {
    for (ImageItem item : metadata) {
      String key = item.id.replace(":", "");
      metadataByKey.put(key, item);
    }
  }

  final Collection<ImageViewerPage> getPages() {
    // HashMap.values() is a live view in no set order, so it changes as pages are built and
    // destroyed.
    return pagesByKey.values();
  }

  final ImageViewerPage getCurrentPage() {
    // Null before any page is primary, or after the current page has been destroyed.
    return pagesByKey.get(currentKey);
  }

  /**
   * Fades the current page out, then closes the viewer; without a current page it closes at once.
   */
  final void dismiss() {
    ImageViewerPage page = getCurrentPage();
    if (page == null) {
      callbacks.onDismissed();
    } else {
      page.dragHandler.dismiss();
    }
  }

  /**
   * Reloads images on every live page. Related images whose list is kept but whose views were
   * cleared are rebuilt from that list; clearCurrentPageImages leaves a page in exactly this
   * state.
   */
  final void onResume() {
    for (ImageViewerPage page : getPages()) {
      page.loadImages();
      RelatedImagesView relatedImagesView = page.relatedImagesView;

      if (relatedImagesView.images != null) {
        if (!relatedImagesView.hasRelatedImages) {
          relatedImagesView.reset();
          relatedImagesView.showImages(relatedImagesView.images);
        }
      }
    }
  }

  /**
   * Affects only the current page. Releases the main image, and if thumbnails are shown, nulls
   * each thumbnail bitmap and removes the rows, keeping relatedImagesView.images so onResume can
   * rebuild them.
   */
  final void clearCurrentPageImages() {
    ImageViewerPage page = getCurrentPage();

    if (page != null) {
      page.releaseImage();
      RelatedImagesView view = page.relatedImagesView;
      if (view.hasRelatedImages) {
        for (LinearLayout layout : view.rows) {
          // Each row child is expected to be a FrameLayout whose first child is an ImageView; any
          // other shape throws ClassCastException.
          for (int i = 0; i < layout.getChildCount(); i++) {
            ((ImageView)((FrameLayout) layout.getChildAt(i)).getChildAt(0)).setImageBitmap(null);
          }
        }

        view.rows.clear();
        view.container.removeAllViews();
        view.hasRelatedImages = false;
      }
    }
  }
}
