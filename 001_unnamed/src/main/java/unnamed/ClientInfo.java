package unnamed;

/**
 * Who sends a request.
 */
public final class ClientInfo extends MessageSerializer {
  @ProtoField(1) public ClientIdentifiers identifiers;
}
