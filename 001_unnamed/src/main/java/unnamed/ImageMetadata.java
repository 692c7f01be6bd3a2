package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Query parameters that come with related images, such as the tbs filter that views them all.
 */
public final class ImageMetadata {
  private final Uri parameters;

  ImageMetadata(Uri parameters) {
    this.parameters = parameters;
  }

  public List<String> getAll(String name) {
    return parameters.getQueryParameters(name);
  }
}
