/*
 * Sits between RelatedImagesFetcher and the wrapper's callback and uses the wrapper's shared
 * state. Each success is cached under the current image id and then forwarded. A failure is
 * answered in one of three ways: a random cached response, a retry with another image, or giving
 * up.
 */
package unnamed;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * Caches related images responses and retries or falls back to the cache on failure.
 */
final class RelatedImagesWrapperCallback extends
    NamedUiFutureCallback<RelatedImagesResponse> {
  private RelatedImagesWrapper wrapper;

  RelatedImagesWrapperCallback(RelatedImagesWrapper wrapper, String name) {
    super(name);
    this.wrapper = wrapper;
  }

  @Override
  public void onSuccess(RelatedImagesResponse response) {
    // A failureCount above zero means this response answers a retry, so its groups are shuffled
    // before it is cached.
    if (wrapper.failureCount > 0) {
      // A retried request gets shuffled data
      RelatedImagesWrapper.shuffleGroups(response.resultSet);
    }
    RelatedImagesWrapper.cache.put(wrapper.currentImageId, response);
    wrapper.callback.onSuccess(response);
  }

  @Override
  public void onFailure(Throwable t) {
    wrapper.failureCount++;
    // The cache check comes before the retry check, so once more than 10 responses are cached,
    // every failure is answered from the cache.
    if (RelatedImagesWrapper.cache.size() > RelatedImagesWrapper.MAX_CACHE_SIZE) {
      // Enough responses cached, so return a random cached item
      Object[] values = RelatedImagesWrapper.cache.values().toArray();
      RelatedImagesResponse relatedResponse = (RelatedImagesResponse) values[RelatedImagesWrapper.random
          .nextInt(values.length)];
      RelatedImagesWrapper.shuffleGroups(relatedResponse.resultSet);
      wrapper.callback.onSuccess(relatedResponse);
    } else if (wrapper.failureCount < RelatedImagesWrapper.MAX_FAILURES) {
      // Retry
      wrapper.retryIndex = (wrapper.retryIndex + 13) % wrapper.images.size();
      wrapper.currentImageId = wrapper.images.get(wrapper.retryIndex).id;
      wrapper.fetcher.fetch(wrapper.currentImageId, wrapper.images.get(wrapper.retryIndex)
          .getExtension(DocExtension.KEY).docId, wrapper.width, wrapper.height, wrapper.consumer);
    } else {
      // Give up
      wrapper.callback.onFailure(t);
    }
  }
}
