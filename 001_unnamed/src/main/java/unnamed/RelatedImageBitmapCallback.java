package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

public final class RelatedImageBitmapCallback extends NamedUiFutureCallback<Bitmap> {
  public RelatedImageBitmapCallback(RelatedImagesView view, String name,
      ImageView imageView) {
    super(name);
    this.view = view;
    this.imageView = imageView;
  }

  private RelatedImagesView view;
  private ImageView imageView;

  @Override
  public void onSuccess(Bitmap b) {
    imageView.setImageBitmap(b);
    // onFailure counts too, so rows are attached once every load has ended.
    view.pendingLoads--;
    if (view.pendingLoads == 0) {
      for (LinearLayout row : view.rows) {
        // Remove row from other parent first; without this, multiple calls
        // to showImages will crash.
        if (row.getParent() != null) {
          ((ViewGroup)row.getParent()).removeView(row);
        }
        view.container.addView(row);
      }
      // Width matches the parent and height wraps the attached rows.
      view.container.setLayoutParams(
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      // Remove loading view
      view.container.removeView(view.loadingView);
      // Configure view-all link
      ViewAllClickListener clickListener = new ViewAllClickListener(view);
      // Both view-all entries share one listener.
      view.bindClickListener(view.findViewById(R.id.related_view_all), clickListener);
      view.bindClickListener(view.findViewById(R.id.more_related_images), clickListener);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    // A failed image stays empty, and its load still counts as ended.
    onSuccess(null);
  }
}
