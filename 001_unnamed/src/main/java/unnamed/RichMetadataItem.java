package unnamed;

/**
 * Rich metadata of one image.
 */
public final class RichMetadataItem extends MessageSerializer {
  @ProtoField(1) public ImageItem image;
}
