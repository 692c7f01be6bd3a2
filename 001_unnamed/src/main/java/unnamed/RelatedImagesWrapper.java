package unnamed;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Wraps the querying of the server for related images. Will handle retries and
 * cache any valid responses.
 */
public final class RelatedImagesWrapper {
  /* Cache size above which a failed request is answered with a random cached response. */
  static final int MAX_CACHE_SIZE = 10;

  /* Number of failures after which no more retries are made. */
  static final int MAX_FAILURES = 2;

  static String lastPageUrl;

  /* Cache of responses already retrieved from server. */
  static final Map<String, RelatedImagesResponse> cache = new HashMap<String, RelatedImagesResponse>();

  /* A RelatedImagesFetcher that does the actual fetching. */
  final RelatedImagesFetcher fetcher;

  /* The raw ImageResponse data from the original search. */
  final List<ImageResult> images;

  /* The requested width and height. */
  int width, height;

  /* The image ID we last requested an response for. */
  String currentImageId;

  /**
   * Starts at 0 and advances by 13 modulo images.size() on each retry.
   */
  int retryIndex = 0;
  /**
   * Once above zero, later successful responses are shuffled before caching.
   */
  int failureCount = 0;
  /**
   * Must be set before any response arrives; the wrapper callback calls it without a null check.
   */
  NamedUiFutureCallback<RelatedImagesResponse> callback;

  /**
   * A fixed seed makes the shuffle order repeatable for the same call sequence. It is static, so
   * all wrappers share it.
   */
  static final Random random = new Random(42);

  /**
   * Passed to the fetcher on retries so responses route back through this wrapper.
   */
  final NamedUiFutureCallback<RelatedImagesResponse> consumer
      = new RelatedImagesWrapperCallback(this, "Related Images Wrapper Consumer");

  public RelatedImagesWrapper(RelatedImagesFetcher fetcher, List<ImageResult> images) {
    this.fetcher = fetcher;
    this.images = images;
  }

  /**
   * Splits the images into groups, shuffles the images within each group and
   * then shuffles the order of the groups. Images without group info are left out.
   */
  static void shuffleGroups(ImageSource resultSet) {
    // A group closes after each image marked lastInGroup. If the final image closes one, an empty
    // trailing group remains, and shuffling it adds nothing.
    List<List<ImageResult>> groups = new ArrayList<List<ImageResult>>();
    groups.add(new ArrayList<ImageResult>());
    for (ImageResult image : resultSet.results) {
      ImageGroupInfo groupKey = image.getExtension(GroupExtensionKey.GROUP_KEY);
      if (groupKey == null) {
        continue;
      }
      groups.get(groups.size() - 1).add(image);
      if (groupKey.lastInGroup) {
        groups.add(new ArrayList<ImageResult>());
      }
    }
    // TODO: This will only shuffle within the groups that were returned.
    // Does this make a difference?
    for (List<ImageResult> group : groups) {
      Collections.shuffle(group, random);
      for (int i = 0; i < group.size(); i++) {
        ImageGroupInfo groupInfo = group.get(i).getExtension(GroupExtensionKey.GROUP_KEY);
        // After the shuffle only the new last member keeps lastInGroup. The 0x1000 bit is ORed
        // into every kept image's flags.
        groupInfo.lastInGroup = i == group.size() - 1;
        groupInfo.flags |= 0x1000;
      }
    }
    // Group order is shuffled after the members. Example: [A,B*],[C*] may become [C*],[B,A*].
    Collections.shuffle(groups, random);
    ImmutableList.Builder<ImageResult> builder = ImmutableList.builder();
    for (List<ImageResult> group : groups) {
      builder.addAll(group);
    }
    ImmutableList<ImageResult> results = builder.build();

    ImageResult[] resultArray = new ImageResult[results.size()];
    results.toArray(resultArray);
    // The passed result set is modified in place, including one stored in the cache.
    resultSet.results = resultArray;
  }
}
