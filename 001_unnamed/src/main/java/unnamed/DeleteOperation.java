/*
 * A message naming a saved item to delete and the client that asks for it.
 */
package unnamed;

/**
 * Deletes a saved item.
 */
public final class DeleteOperation extends MessageSerializer {
  @ProtoField(1) public ClientInfo clientInfo;
  @ProtoField(2) public String itemName;
  @ProtoField(3) public int presenceFlags;
}
