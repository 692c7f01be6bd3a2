/*
 * Lays out the rich metadata card of an image page; once inflated it finds its caption view, while
 * the launcher, logger, session and source URL fields are assigned from outside.
 */
package com.google.android.apps.gsa.plugins.images.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewerEventLogger;
import unnamed.UrlLauncher;
import unnamed.ViewerSession;

/**
 * Holds the product, recipe or video card of an image page, with its caption.
 */
public class RichMetadataView extends LinearLayout {
  public TextView titleView;
  public TextView copyrightMessageView;
  public TextView captionView;
  public UrlLauncher urlLauncher;
  public ViewerEventLogger eventLogger;
  public ViewerSession session;
  public String sourceUrl;

  public RichMetadataView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Runs after the children exist, so findViewById can resolve the caption; until then
    // captionView stays null.
    captionView = (TextView) findViewById(R.id.image_viewer_rich_metadata_caption);
  }
}
