/*
 * Extracts images from a rich-metadata response and hands them to the pager.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

import java.util.ArrayList;
import java.util.List;

final class RichMetadataCallback extends NamedUiFutureCallback<RichMetadataResponse> {
    private ImageViewerActivity activity;

    RichMetadataCallback(ImageViewerActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(RichMetadataResponse response) {
        List<ImageItem> images = new ArrayList<>();
        // Items without an image are skipped, so the pager may receive an empty list.
        for (RichMetadataItem metadata : response.items) {
            if (metadata.image != null) {
                images.add(metadata.image);
            }
        }
        activity.pager.setMetadata(images);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        String valueOf = String.valueOf(throwable);
        Log.e("ImageViewerActivity", new StringBuilder(String.valueOf(valueOf).length() + 38).append("Failed to get rich metadata response: ").append(valueOf).toString());
    }
}
