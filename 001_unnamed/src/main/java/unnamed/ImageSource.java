package unnamed;

/**
 * A list of image results, as the viewer gets them.
 */
public final class ImageSource extends MessageSerializer {
  @ProtoField(1) public ImageResult[] results;
}
