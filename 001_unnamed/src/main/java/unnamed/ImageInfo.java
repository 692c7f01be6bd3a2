package unnamed;

/**
 * One rendition of an image: where it is and its size.
 */
public final class ImageInfo extends MessageSerializer {
  @ProtoField(1) public String url;
  @ProtoField(2) public int width;
  @ProtoField(3) public int height;
  @ProtoField(4) public String altText;
  @ProtoField(5) public int presenceFlags;
}
