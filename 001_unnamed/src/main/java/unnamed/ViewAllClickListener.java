/*
 * Starts a new related-images search when "view all" is tapped. It takes the first tbs value from
 * the view's metadata, or null when there is none. That value is added to a query built from the
 * presenter's query text, and the query is sent to the presenter.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;
import com.google.android.apps.gsa.shared.search.Query;

import java.util.List;

public final class ViewAllClickListener implements View.OnClickListener {
  private RelatedImagesView view;

  ViewAllClickListener(RelatedImagesView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // Run new in-product search
    ImageMetadata metadata = ImageDataUtil.getMetadata(view.metadata);
    ImageSourceParser.checkNotNull("tbs");
    List<String> values = metadata.getAll("tbs");
    String imageSearch = values.isEmpty() ? null : values.get(0);
    RelatedImagesPresenterHolder holder = view.presenterHolder;

    Query query = Query.EMPTY.withQueryChars(holder.presenter.query)
        .imageSearchForRelatedImages(imageSearch);
    holder.presenter.search(query);
  }
}
