/*
 * Creates the activity's metadata and share-link fetchers once the search domain is known.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.shared.util.concurrent.NamedFutureCallback;

final class SearchDomainCallback extends NamedFutureCallback<SearchDomainProperties> {
    private ImageViewerActivity activity;

    SearchDomainCallback(ImageViewerActivity activity, String name) {
        super(name, 1, 0);
        this.activity = activity;
    }

    public final void onSuccess(SearchDomainProperties properties) {
        // Without services no fetchers are created, and the fields keep their previous values.
        if (activity.services != null) {
            // Each fetcher gets its own request builder, because AsyncFetchTask mutates and builds
            // from its fetcher's builder under a lock.
            activity.moreImageMetadataFetcher = new MoreImageMetadataFetcher(activity.services.taskRunner(), activity.services.httpEngine(), properties, HttpRequestData.newNonCacheableGetBuilder());
            activity.shareLinkFetcher = new ImageShareLinkFetcher(activity.services.taskRunner(), activity.services.httpEngine(), properties, HttpRequestData.newNonCacheableGetBuilder());
        }
    }

    /**
     * On failure the error is only logged, and the fetchers stay unset.
     */
    public final void onFailure(Throwable throwable) {
        String valueOf = String.valueOf(throwable);
        Log.e("ImageViewerActivity", new StringBuilder(String.valueOf(valueOf).length() + 63).append("Unable to get search domain properties, necessary for fetcher: ").append(valueOf).toString());
    }
}
