/*
 * Translates viewer gestures into activity and window changes. Dragging fades the fullscreen
 * background and, where allowed, the status bar toward transparent. The drag start blocks touches.
 * Dismissal logs and finishes. Hiding the chrome broadcasts a per-instance visibility intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.WindowManager;

import com.google.android.apps.gsa.plugins.images.viewer.R;

final class ViewerFullscreenListener implements ViewerCallbacks {
    private ImageViewerActivity activity;

    ViewerFullscreenListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBack() {
        activity.close();
    }

    @Override
    public final void onDragProgress(float progress) {
        // Example: a 500 px drag in a 2000 px window gives 0.25. Drags longer than the window
        // clamp to 1.
        progress = Math.min(1.0f, progress / ((float) this.activity.getWindow().getDecorView().getHeight()));
        int fullscreenColor = this.activity.getResources().getColor(R.color.image_viewer_fullscreen_background);
        // Blends from the fullscreen background color at 0 toward color value 0, transparent
        // black, at 1.
        Integer color = (Integer) this.activity.colorEvaluator.evaluate(progress, Integer.valueOf(fullscreenColor), Integer.valueOf(0));
        this.activity.rootView.setBackgroundColor(color.intValue());
        // setStatusBarColor needs API 21. The status bar is blended only when it is tinted or in
        // landscape.
        if (Build.VERSION.SDK_INT >= 21 && (this.activity.statusBarTinted || this.activity.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            this.activity.getWindow().setStatusBarColor(((Integer) this.activity.colorEvaluator.evaluate(progress, Integer.valueOf(this.activity.getBackgroundColor()), Integer.valueOf(0))).intValue());
        }
    }

    @Override
    public final void onDragStart() {
        // FLAG_NOT_TOUCHABLE stops the window receiving touches once a drag starts.
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public final void onDismissed() {
        ViewerSession viewerSession = this.activity.session;
        // The event is logged under the session's dismiss event id before the activity finishes.
        viewerSession.eventLogger.logEvent(viewerSession.dismissEventId, 21);
        this.activity.finish();
    }

    @Override
    public final void onHideChrome() {
        this.activity.rootView.setBackgroundColor(this.activity.getBackgroundColor());
        // The action is scoped to this instance; instanceId 3 gives "instance-id-3-ui-visibility".
        Intent intent = new Intent(String.format("instance-id-%d-ui-visibility", new Object[]{Integer.valueOf(this.activity.instanceId)}));
        intent.putExtra("visible", false);
        BroadcastRegistry.getInstance(this.activity.getApplicationContext()).sendBroadcast(intent);
    }
}
