package unnamed;

import android.util.Log;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;

/**
 * Mirrors the save callback: success marks the image id false, so the entry stays in the map
 * rather than being removed. Failure only logs.
 */
public final class DeleteImageCallback extends NamedUiFutureCallback<Object> {
  private DynamicActivityApi api;
  private ImageSaveClient client;
  private ImageResult image;

  public DeleteImageCallback(ImageSaveClient client, String name, ImageResult image, DynamicActivityApi api) {
    super(name);
    this.client = client;
    this.image = image;
    this.api = api;
  }

  @Override
  public final void onSuccess(Object result) {
    client.savedImageStates.put(image.imageId, false);
  }

  @Override
  public final void onFailure(Throwable error) {
    api.logger().recordError(720898, error);
    Log.e("SaveClient", "Failed to delete image.", error);
  }
}
