package unnamed;

/**
 * A recipe shown in an image. Flags: 4 caption, 8 description, 16 time, 32 yield.
 */
public final class RecipeMetadata extends MessageSerializer {
  @ProtoField(1) public int flags;
  @ProtoField(2) public String description;
  @ProtoField(3) public double rating;
  @ProtoField(4) public int voteCount;
  @ProtoField(5) public String totalTime;
  @ProtoField(6) public String yield;
  @ProtoField(7) public String[] ingredients;
  @ProtoField(8) public String caption;
}
