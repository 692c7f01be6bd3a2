package unnamed;

import java.util.function.Function;

/**
 * The domain an image result comes from.
 */
public final class SourceExtension extends MessageSerializer {
  @ProtoField(1) public String domain;

  public static final Function<ImageResult, SourceExtension> SOURCE_KEY = result -> result.sourceExtension;
}
