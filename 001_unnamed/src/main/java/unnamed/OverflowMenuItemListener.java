/*
 * Dispatches an overflow menu item to its action on the current page.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.android.apps.gsa.shared.feedback.FeedbackDataBuilder;
import com.google.android.apps.gsa.shared.search.ImageIdentification;
import com.google.android.apps.gsa.shared.search.Query;

final class OverflowMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private OverflowMenuClickListener overflowListener;

    OverflowMenuItemListener(OverflowMenuClickListener overflowListener) {
        this.overflowListener = overflowListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Each handled id returns true. An unknown id returns false, leaving the click unhandled
        // for the menu.
        int id = item.getItemId();
        if (id == R.id.menu_view_original_image) {
            ViewerSession viewerSession = this.overflowListener.page.session;
            // Opens the session's original image URL, then loads the current source URL through
            // the URL launcher.
            viewerSession.eventLogger.openOriginal(viewerSession.originalImageUrl);
            this.overflowListener.page.urlLauncher.openUrl(this.overflowListener.page.image.source.url);
            return true;
        } else if (id == R.id.menu_view_saved) {
            // Delegates to the page's image actions.
            this.overflowListener.page.imageActions.openInWebPage();
            return true;
        } else if (id == R.id.menu_search_by_image) {
            ViewHolder viewHolder = this.overflowListener.page.viewHolder;
            ImageResult image = this.overflowListener.page.image;
            ImageViewerActivity controller = viewHolder.controller;
            // The query text is the controller's page URL. A search-by-image request is then
            // added, identified by the image URL and its ImageDetails thumbnail URL.
            Query query = Query.EMPTY.withQueryChars(controller.pageUrl);
            ImageDetails extension = image.getExtension(ImageDetails.KEY);
            controller.search(query.searchByImage("sbi:cs", new ImageIdentification(image.url, extension.thumbnailUrl)));
            return true;
        } else if (id != R.id.menu_send_feedback) {
            return false;
        } else {
            PageHolder pageHolder = this.overflowListener.page.pageHolder;
            // Feedback carries a screenshot of the page view.
            pageHolder.controller.services.feedbackHelper().startActivityAsync(FeedbackDataBuilder.create().setViewToScreenshot(this.overflowListener.page), 1);
            return true;
        }
    }
}
