package unnamed;

/**
 * A video shown in an image. Flags: 1 caption, 2 description, 4 duration, 8 views, 16 upload date, 64 uploader, 128 likes, 256 comments.
 */
public final class VideoMetadata extends MessageSerializer {
  @ProtoField(1) public int flags;
  @ProtoField(2) public String duration;
  @ProtoField(3) public String uploader;
  @ProtoField(4) public long viewCount;
  @ProtoField(5) public long uploadDate;
  @ProtoField(6) public long likeCount;
  @ProtoField(7) public long commentCount;
  @ProtoField(8) public String description;
  @ProtoField(9) public String caption;
}
