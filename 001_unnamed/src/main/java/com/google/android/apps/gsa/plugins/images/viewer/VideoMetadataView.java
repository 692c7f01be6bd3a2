/*
 * Lays out a video's metadata: after inflation it looks up its text views, rows and play button,
 * and it keeps number and date formats for the default locale. The stat labels and values come as
 * two parallel lists of four views, so index i of one list pairs with index i of the other.
 */
package com.google.android.apps.gsa.plugins.images.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import unnamed.UrlLauncher;
import unnamed.ViewerSession;

/**
 * A view used to display metadata about a video: duration, uploader, up to four stats and a
 * description, with a play button.
 */
public class VideoMetadataView extends LinearLayout {
  /**
   * Made once in the constructor, so every value is formatted with the locale in force when the
   * view was created.
   */
  public final NumberFormat numberFormat;
  public final DateFormat dateFormat;
  public String sourceUrl;
  public UrlLauncher urlLauncher;
  public ViewerSession session;
  public TextView durationView;
  public TextView uploaderView;
  public TextView descriptionView;
  public View uploaderRow;
  public View statsRow;
  public View secondaryStatsRow;
  public View playButton;
  public List<TextView> labelViews;
  public List<TextView> valueViews;

  public VideoMetadataView(Context context, AttributeSet attrs) {
    super(context, attrs);
    numberFormat = NumberFormat.getInstance();
    dateFormat = DateFormat.getDateInstance();
  }

  /**
   * Called once the layout's children are inflated; before that every view field below is null.
   */
  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    durationView = (TextView) findViewById(R.id.video_duration);
    uploaderView = (TextView) findViewById(R.id.video_uploader);
    descriptionView = (TextView) findViewById(R.id.video_description);
    uploaderRow = findViewById(R.id.video_uploader_row);
    statsRow = findViewById(R.id.video_stats_row);
    secondaryStatsRow = findViewById(R.id.video_secondary_stats_row);
    playButton = findViewById(R.id.video_play_button);
    // Arrays.asList gives fixed-size lists, so entries can be replaced but not added or removed;
    // the count stays at four, with stat 1 at index 0 and stat 4 at index 3.
    labelViews = Arrays.asList((TextView) findViewById(R.id.video_stat_label_1), (TextView) findViewById(R.id.video_stat_label_2),
        (TextView) findViewById(R.id.video_stat_label_3), (TextView) findViewById(R.id.video_stat_label_4));
    valueViews = Arrays.asList((TextView) findViewById(R.id.video_stat_value_1), (TextView) findViewById(R.id.video_stat_value_2),
        (TextView) findViewById(R.id.video_stat_value_3), (TextView) findViewById(R.id.video_stat_value_4));
  }
}
