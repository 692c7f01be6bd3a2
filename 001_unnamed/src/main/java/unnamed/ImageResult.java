/*
 * One image result message whose renditions and extensions are public fields.
 */
package unnamed;

import java.util.function.Function;

/**
 * One image result; its extensions are read with getExtension.
 */
public final class ImageResult extends MessageSerializer {
  @ProtoField(1) public String id;
  @ProtoField(2) public String imageId;
  @ProtoField(3) public String url;
  @ProtoField(4) public int presenceFlags;
  @ProtoField(5) public ImageInfo thumbnail;
  @ProtoField(6) public ImageInfo fullSize;
  @ProtoField(7) public ImageInfo source;
  @ProtoField(8) public ImageInfo size;
  @ProtoField(9) public ImageInfo metadata;
  @ProtoField(10) public ImageDetails details;
  @ProtoField(11) public SourceExtension sourceExtension;
  @ProtoField(12) public DocExtension docExtension;
  @ProtoField(13) public ImageGroupInfo groupInfo;

  /**
   * Applies the key function to this result, so ImageDetails.KEY returns details; a field that was
   * never set gives null.
   */
  public <T> T getExtension(Function<ImageResult, T> key) {
    return key.apply(this);
  }
}
