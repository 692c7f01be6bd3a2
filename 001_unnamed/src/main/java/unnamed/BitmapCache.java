package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The process-wide map from image URI to the future of its bitmap, shared by every viewer.
 */
public final class BitmapCache {
  private static final Map<Uri, Object> entries = Collections.synchronizedMap(new LinkedHashMap<Uri, Object>());

  public static Map<Uri, Object> getAll() {
    return entries;
  }

  public Object get(Uri uri) {
    return entries.get(uri);
  }

  public void put(Uri uri, Object future) {
    entries.put(uri, future);
  }

  public void remove(Uri uri) {
    entries.remove(uri);
  }
}
