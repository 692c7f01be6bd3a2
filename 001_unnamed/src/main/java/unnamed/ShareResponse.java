package unnamed;

/**
 * The answer of async/imgsh.
 */
public final class ShareResponse extends MessageSerializer {
  @ProtoField(1) public String shortUrl;
}
