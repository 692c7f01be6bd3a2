/*
 * Tracks per-image saved state and builds the save page address. saveImage hands a SaveImageTask
 * to the API's non-UI task runner and returns that future. buildSearchUri reads the search domain
 * properties without waiting for them.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.android.apps.gsa.search.core.google.SearchDomainProperties;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class ImageSaveClient {
  public volatile String lastSearchDomain;
  /**
   * Maps an image id to its saved state: true after a successful save, false after a successful
   * delete.
   */
  public final Map<String, Boolean> savedImageStates = new HashMap<String, Boolean>();

  public final ListenableFuture<Object> saveImage(byte[] imageBytes, DynamicActivityApi api) {
    return api.taskRunner().runNonUiTask(new SaveImageTask(this, "Save_ImageRequest", api, imageBytes));
  }

  /**
   * Attempts to get the original search domain. If it fails, it falls
   * back to "www.google.com".
   */
  public static Uri buildSearchUri(DynamicActivityApi api, String token) {
    String searchDomainScheme;
    String searchDomain;
    ListenableFuture<SearchDomainProperties> future = api.searchDomainPropertiesFuture();
    // The future is read only if it is already done, so get() returns without blocking. A pending
    // future or a failed one falls back to the fixed https host, and each case records its own
    // error code.
    if(future.isDone()) {
      try {
        SearchDomainProperties properties = future.get();
        searchDomainScheme = properties.getSearchDomainScheme();
        searchDomain = properties.getSearchDomain();
      } catch (InterruptedException | ExecutionException e) {
        api.logger().recordError(720902, e);
        Log.w("SaveClient", "Failed to get search domain properties; using https://www.google.com by default", e);
        searchDomainScheme = "https";
        searchDomain = "www.google.com";
      }
    } else {
      api.logger().recordError(720903);
      Log.w("SaveClient", "Search domain properties are not ready; using https://www.google.com by default");
      searchDomainScheme = "https";
      searchDomain = "www.google.com";
    }

    // The path is always save/agsa; a null token leaves out the t query parameter.
    Uri.Builder builder = (new Uri.Builder()).scheme(searchDomainScheme).authority(searchDomain).path("save/agsa");
    if(token != null) {
      builder.appendQueryParameter("t", token);
    }

    return builder.build();
  }
}
