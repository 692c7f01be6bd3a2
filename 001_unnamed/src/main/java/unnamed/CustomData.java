package unnamed;

/**
 * Serialized data with its type URL.
 */
public final class CustomData extends MessageSerializer {
  @ProtoField(1) public byte[] data;
  @ProtoField(2) public String typeUrl;
  @ProtoField(3) public int presenceFlags;
}
