/*
 * Opens the page's overflow popup menu on click.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;
import com.google.android.apps.gsa.plugins.images.viewer.R;

public final class OverflowMenuClickListener implements View.OnClickListener {
    final ImageViewerPage page;

    public OverflowMenuClickListener(ImageViewerPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new popup, styled through a theme wrapper around the page's context.
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(this.page.getContext(), R.style.image_viewer_overflow_menu), view);
        Menu menu = popup.getMenu();
        popup.getMenuInflater().inflate(R.menu.image_viewer_menu, menu);
        // The view-saved item appears only when ImageActions.isRemovable accepts the current
        // image.
        menu.findItem(R.id.menu_view_saved).setVisible(ImageActions.isRemovable(this.page.image));
        // Item clicks go to OverflowMenuItemListener, which reaches the page through this
        // listener.
        popup.setOnMenuItemClickListener(new OverflowMenuItemListener(this));
        popup.show();
    }
}
