package unnamed;

/**
 * The data of a saved item.
 */
public final class CustomDataWrapper extends MessageSerializer {
  @ProtoField(1) public CustomData customData;
}
