package unnamed;

import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.RelatedImagesView;
import com.google.android.apps.gsa.shared.logger.EventLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs what the user sees and does in the viewer through the host's event logger: the views bound
 * for logging, the page on screen, page moves, related images seen and originals opened.
 */
public final class ViewerEventLogger {
  static final int RELATED_IMAGES_SEEN = 4;
  static final int VIEW_ORIGINAL = 5;

  final List<View> boundViews = new ArrayList<View>();
  ImageViewerPage attachedPage;

  public void bind(View view) {
    boundViews.add(view);
  }

  public void attachPage(ImageViewerPage page, View rootView) {
    attachedPage = page;
  }

  public void onPageScrolled(RelatedImagesView view) {
    bind(view);
    logEvent(RELATED_IMAGES_SEEN, 21);
  }

  public void openOriginal(String url) {
    logEvent(VIEW_ORIGINAL, 21);
  }

  /** Logs {@code eventId}; every user action of the viewer comes with action code 21. */
  public void logEvent(int eventId, int action) {
    EventLogger.logEvent(eventId);
  }
}
