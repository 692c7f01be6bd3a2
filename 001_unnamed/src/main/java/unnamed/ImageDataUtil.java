package unnamed;

import android.net.Uri;

/**
 * Reads the query parameters of a related images response, for example "tbs=simg:x&q=cats".
 */
public final class ImageDataUtil {
  private ImageDataUtil() {
  }

  public static ImageMetadata getMetadata(String metadata) {
    return new ImageMetadata(new Uri.Builder().encodedQuery(metadata).build());
  }
}
