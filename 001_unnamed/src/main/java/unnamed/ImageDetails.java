package unnamed;

import java.util.function.Function;

/**
 * Details of an image result: title, page, saved state. Presence bit 0x20 marks it removable.
 */
public final class ImageDetails extends MessageSerializer {
  @ProtoField(1) public String url;
  @ProtoField(2) public String title;
  @ProtoField(3) public boolean saved;
  @ProtoField(4) public int presenceFlags;
  @ProtoField(5) public String sourceUrl;
  @ProtoField(6) public String name;
  @ProtoField(7) public String thumbnailUrl;

  public static final Function<ImageResult, ImageDetails> EXTENSION_KEY = result -> result.details;
  public static final Function<ImageResult, ImageDetails> DETAILS_EXTENSION = EXTENSION_KEY;
  public static final Function<ImageResult, ImageDetails> KEY = EXTENSION_KEY;
}
