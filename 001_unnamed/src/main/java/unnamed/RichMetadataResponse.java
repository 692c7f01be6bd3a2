package unnamed;

/**
 * Rich metadata of several images.
 */
public final class RichMetadataResponse extends MessageSerializer {
  @ProtoField(1) public RichMetadataItem[] items;
}
