package unnamed;

/**
 * One change: a save or a delete.
 */
public final class RequestItem extends MessageSerializer {
  @ProtoField(1) public SaveOperation saveOperation;
  @ProtoField(2) public DeleteOperation deleteOperation;
}
