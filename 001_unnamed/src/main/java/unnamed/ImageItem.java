package unnamed;

/**
 * Rich metadata of one image: a product, a recipe or a video.
 */
public final class ImageItem extends MessageSerializer {
  @ProtoField(1) public String id;
  @ProtoField(2) public ProductMetadata productMetadata;
  @ProtoField(3) public RecipeMetadata recipeMetadata;
  @ProtoField(4) public VideoMetadata videoMetadata;
}
