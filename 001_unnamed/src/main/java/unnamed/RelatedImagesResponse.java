package unnamed;

/**
 * The answer of async/imgri: related images and the query parameters to view them all.
 */
public final class RelatedImagesResponse extends MessageSerializer {
  @ProtoField(1) public ImageSource resultSet;
  @ProtoField(2) public String metadata;
}
