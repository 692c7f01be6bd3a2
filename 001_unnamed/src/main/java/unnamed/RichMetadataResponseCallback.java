/*
 * Parses a completed HTTP response as RichMetadata and passes only its metadata field to the
 * consumer. A missing field, a parse error or an HTTP failure all go to the consumer's onFailure,
 * and parse errors and HTTP failures are also logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * Parses HTTP responses and delivers the parsed rich metadata responses.
 */
final class RichMetadataResponseCallback extends
    NamedUiFutureCallback<CompletedHttpResponse> {
  private NamedUiFutureCallback consumer;

  RichMetadataResponseCallback(String name, NamedUiFutureCallback consumer) {
    super(name);
    this.consumer = consumer;
  }

  @Override
  public void onSuccess(CompletedHttpResponse httpResponse) {
    try {
      byte[] protoString = httpResponse.getBody().takeContents().array();
      RichMetadata response = MessageSerializer.parse(
          new RichMetadata(), protoString, protoString.length);
      if (response.metadata != null) {
        // The consumer receives the inner metadata, not the RichMetadata wrapper.
        consumer.onSuccess(response.metadata);
      } else {
        consumer.onFailure(new Throwable("No rich metadata in response!"));
      }
    } catch (Exception e) {
      Log.e("RichMetadataFetcher",
          "Could not parse rich metadata response: " + e);
      consumer.onFailure(e);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    Log.e("RichMetadataFetcher", "Failed to fetch rich metadata from server.");
    consumer.onFailure(t);
  }
}
