package unnamed;

/**
 * The sending client's identifier, one of several kinds.
 */
public final class ClientIdentifiers extends MessageSerializer {
  @ProtoField(1) public String id;

  public void reset() {
    id = null;
  }

  public void setId(String id) {
    this.id = id;
  }
}
