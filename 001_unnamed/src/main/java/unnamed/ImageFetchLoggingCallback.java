/*
 * Future callback for a bitmap fetch. On failure it writes seven error lines: the image type,
 * instance id, URL, bitmap cache entry count and heap figures in kilobytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

public final class ImageFetchLoggingCallback implements FutureCallback<Bitmap> {
  private final String imageType;
  private final int instanceId;
  private final String imageUrl;

  public ImageFetchLoggingCallback(String imageType, int instanceId, String imageUrl) {
    this.imageType = imageType;
    this.instanceId = instanceId;
    this.imageUrl = imageUrl;
  }

  @Override
  public final void onSuccess(Bitmap bitmap) {
    // The messages are built but not written to the log on success.
    String imageType = this.imageType;
    int capacity = String.valueOf(imageType).length() + 45;
    new StringBuilder(capacity).append("Successfully fetched a ").append(imageType).append(" image for the viewer.");
    int instanceId = this.instanceId;
    new StringBuilder(24).append("Instance ID: ").append(instanceId);
    String imageUrl = String.valueOf(this.imageUrl);
    if (imageUrl.length() != 0) {
      "Image URL: ".concat(imageUrl);
    } else {
      new String("Image URL: ");
    }
    // The cache and memory queries still run on success.
    final int bitmapCacheSize = BitmapCache.getAll().size();
    new StringBuilder(58).append("Internal bitmap cache size (number of images): ").append(bitmapCacheSize);
    final long maxMemory = Runtime.getRuntime().maxMemory() / 1024L;
    new StringBuilder(40).append("Max memory (in KB): ").append(maxMemory);
    final long totalMemory = Runtime.getRuntime().totalMemory() / 1024L;
    new StringBuilder(42).append("Total memory (in KB): ").append(totalMemory);
    final long freeMemory = Runtime.getRuntime().freeMemory() / 1024L;
    new StringBuilder(41).append("Free memory (in KB): ").append(freeMemory);
  }

  @Override
  public final void onFailure(Throwable error) {
    String imageType = this.imageType;
    // Capacity is the type's length plus the 40 fixed characters around it; String.valueOf turns a
    // null type into "null", giving 4 + 40 = 44.
    int capacity = String.valueOf(imageType).length() + 40;
    Log.e("ErrorLoggingCallback", new StringBuilder(capacity).append("Failed to fetch a ").append(imageType).append(" image for the viewer.").toString());
    int instanceId = this.instanceId;
    // 24 is the 13-character prefix plus at most 11 characters for an int, sign included.
    Log.e("ErrorLoggingCallback", new StringBuilder(24).append("Instance ID: ").append(instanceId).toString());
    String imageUrl = String.valueOf(this.imageUrl);
    // A null URL prints as "Image URL: null", while an empty one leaves only the prefix.
    Log.e("ErrorLoggingCallback", imageUrl.length() != 0 ? "Image URL: ".concat(imageUrl) : new String("Image URL: "));
    final int bitmapCacheSize = BitmapCache.getAll().size();
    // Each capacity here and below is the prefix length plus the longest possible number: 47 + 11
    // here, then 20, 22 and 21 characters each plus 20 for a long.
    Log.e("ErrorLoggingCallback", new StringBuilder(58).append("Internal bitmap cache size (number of images): ").append(bitmapCacheSize).toString());
    // Memory figures are bytes divided by 1024 and truncated, so 268435456 bytes logs as 262144.
    final long maxMemory = Runtime.getRuntime().maxMemory() / 1024L;
    Log.e("ErrorLoggingCallback", new StringBuilder(40).append("Max memory (in KB): ").append(maxMemory).toString());
    final long totalMemory = Runtime.getRuntime().totalMemory() / 1024L;
    Log.e("ErrorLoggingCallback", new StringBuilder(42).append("Total memory (in KB): ").append(totalMemory).toString());
    final long freeMemory = Runtime.getRuntime().freeMemory() / 1024L;
    Log.e("ErrorLoggingCallback", new StringBuilder(41).append("Free memory (in KB): ").append(freeMemory).toString());
  }
}
