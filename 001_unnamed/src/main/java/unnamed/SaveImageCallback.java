package unnamed;

import android.util.Log;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;

/**
 * A successful save marks the image id true; a failure is only logged and leaves the map
 * unchanged.
 */
public final class SaveImageCallback extends NamedUiFutureCallback<Object> {
  private DynamicActivityApi api;
  private ImageSaveClient client;
  private ImageResult image;

  public SaveImageCallback(ImageSaveClient client, String name, ImageResult image, DynamicActivityApi api) {
    super(name);
    this.client = client;
    this.image = image;
    this.api = api;
  }

  @Override
  public final void onSuccess(Object result) {
    client.savedImageStates.put(image.imageId, true);
  }

  @Override
  public final void onFailure(Throwable error) {
    api.logger().recordError(720897, error);
    Log.e("SaveClient", "Failed to save image.", error);
  }
}
