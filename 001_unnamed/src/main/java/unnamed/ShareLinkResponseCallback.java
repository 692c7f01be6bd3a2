package unnamed;

import android.util.Log;
import android.text.TextUtils;

import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * Returns a Short URL String from the {@link ShareResponse} proto contained in the
 * {@link CompletedHttpResponse}, falling back to the full imageres URL.
 */
final class ShareLinkResponseCallback extends NamedUiFutureCallback<CompletedHttpResponse> {
  private NamedUiFutureCallback consumer;
  private String fallbackUrl;

  ShareLinkResponseCallback(String name, NamedUiFutureCallback consumer, String fallbackUrl) {
    super(name);
    this.consumer = consumer;
    this.fallbackUrl = fallbackUrl;
  }

  /**
   * Every outcome ends in consumer.onSuccess. A parse exception, a failed cast or an empty short
   * URL all deliver the fallback URL.
   */
  @Override
  public void onSuccess(CompletedHttpResponse httpResponse) {
    try {
      byte[] protoString = httpResponse.getBody().takeContents().array();
      ShareResponse response = MessageSerializer.parse(
          new ShareResponse(), protoString, protoString.length);
      String shortUrl = response.shortUrl;
      // When TextUtils.isEmpty reports the short URL empty, the full imageres URL is sent
      // instead.
      if (!TextUtils.isEmpty(shortUrl)) {
        consumer.onSuccess(shortUrl);
      } else {
        Log.e("ShortLinkFetcher", "Did not receive a short url in share response proto.");
        consumer.onSuccess(fallbackUrl);
      }
    } catch (Exception e) {
      Log.e("ShortLinkFetcher", "Exception reading response: " + e);
      consumer.onSuccess(fallbackUrl);
    }
  }

  /**
   * A network failure is not passed on as a failure. The consumer still gets the fallback URL.
   */
  @Override
  public void onFailure(Throwable t) {
    Log.e("ShortLinkFetcher", "Failed to fetch more images from server:" + t);
    consumer.onSuccess(fallbackUrl);
  }
}
