/*
 * On a click, opens the video's source URL through the view's urlLauncher.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.VideoMetadataView;

/**
 * Plays a video by opening its page.
 */
public final class VideoClickListener implements View.OnClickListener {
  private final VideoMetadataView view;

  public VideoClickListener(VideoMetadataView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    view.urlLauncher.openUrl(view.sourceUrl);
  }
}
