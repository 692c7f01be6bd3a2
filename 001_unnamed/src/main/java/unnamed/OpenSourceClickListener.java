/*
 * On click, opens the source URL stored in the current image's details extension through the
 * page's URL launcher.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.gsa.plugins.images.viewer.ImageViewerPage;

public final class OpenSourceClickListener implements View.OnClickListener {

  private ImageViewerPage page;

  public OpenSourceClickListener(ImageViewerPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    page.urlLauncher.openUrl(page.image.getExtension(ImageDetails.DETAILS_EXTENSION).sourceUrl);
  }
}
