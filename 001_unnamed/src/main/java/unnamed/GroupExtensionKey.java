package unnamed;

import java.util.function.Function;

/**
 * Reads the group information of a related image.
 */
public final class GroupExtensionKey {
  public static final Function<ImageResult, ImageGroupInfo> GROUP_KEY = result -> result.groupInfo;
}
