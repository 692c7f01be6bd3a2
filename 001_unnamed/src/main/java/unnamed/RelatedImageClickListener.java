/*
 * Handles a tap on one related image. It first asks the current viewer, through a broadcast, to
 * free its bitmaps. It then launches a new viewer at the tapped position of the related results.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;
import com.google.common.base.Optional;
import java.util.List;

public final class RelatedImageClickListener implements View.OnClickListener {
  private RelatedImagesView view;
  private int position;
  private ImageSource resultSet;

  public RelatedImageClickListener(RelatedImagesView view, int position,
      ImageSource resultSet) {
    this.view = view;
    this.position = position;
    this.resultSet = resultSet;
  }

  @Override
  public void onClick(View v) {
    // Ask the parent viewer to release its bitmaps.
    if (view.instanceId != -1) {
      Intent i = new Intent(String.format(
          "instance-id-%d-release-bitmaps", view.instanceId));
      BroadcastRegistry.getInstance(view.getContext()).sendBroadcast(i);
    }
    // New image viewer opens to the related image in the related images container.
    view.launcher.launch(resultSet, view.pageUrl, position,
        false, view.resultVed, view.searchEventId, Optional.of(view.instanceId),
        Optional.<List<ImageItem>>absent());
  }
}
