/*
 * Turns a completed HTTP response into a RelatedImagesResponse for the consumer. The body bytes
 * are parsed as that message. Parse errors, missing results and HTTP failures all go to the
 * consumer's onFailure, and parse errors and HTTP failures are also logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * Parses HTTP responses and delivers the parsed relatedImages responses.
 */
final class RelatedImagesResponseCallback extends NamedUiFutureCallback<CompletedHttpResponse> {
  private NamedUiFutureCallback consumer;

  RelatedImagesResponseCallback(String name, NamedUiFutureCallback consumer) {
    super(name);
    this.consumer = consumer;
  }

  @Override
  public void onSuccess(CompletedHttpResponse httpResponse) {
    try {
      byte[] protoString = httpResponse.getBody().takeContents().array();
      RelatedImagesResponse response = MessageSerializer.parse(
          new RelatedImagesResponse(), protoString, protoString.length);
      // A response without a result set or a results array counts as a failure, so onSuccess is
      // only called when both are present.
      if (response.resultSet == null || response.resultSet.results == null) {
        consumer.onFailure(new Throwable("No related images data in response!"));
      } else {
        consumer.onSuccess(response);
      }
    } catch (Exception e) {
      Log.e("RelatedImagesFetcher",
          "Could not parse related images response: " + e);
      consumer.onFailure(e);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    Log.e("RelatedImagesFetcher", "Failed to fetch related images from server.");
    consumer.onFailure(t);
  }
}
