package unnamed;

/**
 * Where a related image stands in its group.
 */
public final class ImageGroupInfo extends MessageSerializer {
  @ProtoField(1) public boolean lastInGroup;
  @ProtoField(2) public int flags;
}
