package unnamed;

import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.io.HttpRequestData;
import com.google.android.apps.gsa.velour.dynamichosts.api.DynamicActivityApi;

import java.util.concurrent.Callable;

/**
 * Sends a serialised BatchRequest to the save endpoint of the search domain and returns the
 * answer's bytes. It runs off the UI thread and waits for the answer.
 */
final class SaveImageTask implements Callable<Object> {
  final String name;
  private final ImageSaveClient client;
  private final DynamicActivityApi api;
  private final byte[] request;

  SaveImageTask(ImageSaveClient client, String name, DynamicActivityApi api, byte[] request) {
    this.client = client;
    this.name = name;
    this.api = api;
    this.request = request;
  }

  @Override
  public Object call() throws Exception {
    HttpRequestData data = HttpRequestData.newNonCacheableGetBuilder()
        .url(ImageSaveClient.buildSearchUri(api, client.lastSearchDomain)).trafficTag(65542).build();
    HttpEngine httpEngine = api.httpEngine();
    CompletedHttpResponse response =
        httpEngine.executeRequest(data, request, httpEngine.getDefaultConnectivityContext()).get();
    return response.getBody().takeContents().array();
  }
}
