/*
 * Delivers a related images response to RelatedImagesView. On success it stores the metadata and
 * results on the view and shows them. On failure it logs the error and fades out the related
 * images panel.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

public final class RelatedImagesViewCallback extends NamedUiFutureCallback<RelatedImagesResponse> {
  public RelatedImagesViewCallback(RelatedImagesView view, String name) {
    super(name);
    this.view = view;
  }

  private RelatedImagesView view;

  @Override
  public void onSuccess(RelatedImagesResponse result) {
    view.metadata = result.metadata;
    view.images = result.resultSet.results;
    view.showImages(result.resultSet.results);
  }

  @Override
  public void onFailure(Throwable t) {
    final String errorMessage = "Failed to get related images response: " + t;
    Log.e("RelatedImagesView", errorMessage);
    View relatedImagesView = view.findViewById(R.id.related_images_view);
    // The fade is posted to the view's message queue, so it starts on the UI thread after the work
    // already queued there.
    view.post(new HideViewRunnable(relatedImagesView));
  }
}
