package unnamed;

/**
 * The answer of asearch=imgmd.
 */
public final class RichMetadata extends MessageSerializer {
  @ProtoField(1) public RichMetadataResponse metadata;
}
