package unnamed;

import java.util.function.Function;

/**
 * The document an image result was found in.
 */
public final class DocExtension extends MessageSerializer {
  @ProtoField(1) public String referrerUrl;
  @ProtoField(2) public String docId;

  public static final Function<ImageResult, DocExtension> KEY = result -> result.docExtension;
}
