package unnamed;

/**
 * The answer of asearch=isch: more images, with their rich metadata.
 */
public final class ResponseMessage extends MessageSerializer {
  @ProtoField(1) public ImageSource resultSet;
  @ProtoField(2) public RichMetadataResponse richMetadataResponse;
}
