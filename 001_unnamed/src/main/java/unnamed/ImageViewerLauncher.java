/*
 * Starts the viewer activity in the given module through the dynamic intent factory and starter.
 * The query, index and flags ride as extras. The source metadata and optional item list stay in
 * ViewerCaches under a fresh id, which the intent carries as instance_id.
 */
package unnamed;

import android.content.Intent;

import com.google.android.libraries.velour.api.ActivityIntentStarter;
import com.google.android.libraries.velour.api.DynamicIntentFactory;
import com.google.common.base.Optional;

import java.util.List;

public final class ImageViewerLauncher {
	private String moduleName;
	private DynamicIntentFactory intentFactory;
	private ActivityIntentStarter intentStarter;

	public ImageViewerLauncher(String moduleName, DynamicIntentFactory intentFactory,
			ActivityIntentStarter intentStarter) {
		this.moduleName = moduleName;
		this.intentFactory = intentFactory;
		this.intentStarter = intentStarter;
	}

	public final void launch(ImageSource metadata, String query,
			int selectedIndex, boolean fetchMoreImages,
			Optional<String> resultIdKey,
			Optional<String> searchEventIdKey,
			Optional<Integer> activityInstanceIdKey,
			Optional<List<ImageItem>> items) {
		Intent intent = intentFactory.createIntent(moduleName,
				"ImageViewerActivity", new Intent());
		intent.putExtra("query", query);
		intent.putExtra("selected_index", selectedIndex);
		intent.putExtra("fetch_more_images", fetchMoreImages);
		// The two keys go together; if either is absent, neither is added.
		if (resultIdKey.isPresent() && searchEventIdKey.isPresent()) {
			intent.putExtra("result_ved_key", resultIdKey.get());
			intent.putExtra("search_event_id_key", searchEventIdKey.get());
		}

		if (activityInstanceIdKey.isPresent()) {
			intent.putExtra("activity_instance_id_key",
					activityInstanceIdKey.get());
		}

		List<ImageItem> imageItems = items.orNull();
		// The id is incremented before use: if nextId is 4, the metadata goes under 5 and the
		// intent carries 5. Absent items leave no list entry for that id.
		ViewerCaches.nextId += 1;
		ViewerCaches.metadataCache.put(ViewerCaches.nextId, metadata);
		if (imageItems != null) {
			ViewerCaches.metadataListCache.put(ViewerCaches.nextId,
					imageItems);
		}

		intent.putExtra("instance_id", ViewerCaches.nextId);
		intentStarter.startActivity(intent);
	}
}
