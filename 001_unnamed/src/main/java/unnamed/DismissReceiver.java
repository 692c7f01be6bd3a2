/*
 * On any received broadcast, the activity's pager is told to dismiss.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DismissReceiver extends BroadcastReceiver {
    private ImageViewerActivity activity;

    DismissReceiver(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's contents are not read; receipt alone triggers the dismissal.
        activity.pager.dismiss();
    }
}
