package unnamed;

/**
 * A batch of changes to the user's saved images.
 */
public final class BatchRequest extends MessageSerializer {
  @ProtoField(1) public ClientInfo clientInfo;
  @ProtoField(2) public RequestItem[] requests;
}
