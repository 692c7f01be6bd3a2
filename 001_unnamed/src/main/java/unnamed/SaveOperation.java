package unnamed;

/**
 * Saves an item to an account.
 */
public final class SaveOperation extends MessageSerializer {
  @ProtoField(1) public ClientInfo clientInfo;
  @ProtoField(2) public String accountName;
  @ProtoField(3) public int presenceFlags;
  @ProtoField(4) public CustomDataWrapper customData;
}
