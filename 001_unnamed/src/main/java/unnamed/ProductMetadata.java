package unnamed;

/**
 * A product shown in an image. Flags: 1 brand, 2 availability, 4 caption, 16 description, 256 and 512 price.
 */
public final class ProductMetadata extends MessageSerializer {
  @ProtoField(1) public int flags;
  @ProtoField(2) public double rating;
  @ProtoField(3) public String currencyCode;
  @ProtoField(4) public double price;
  @ProtoField(5) public int reviewCount;
  @ProtoField(6) public String brand;
  @ProtoField(7) public boolean inStock;
  @ProtoField(8) public String description;
  @ProtoField(9) public String caption;

  public boolean hasBrand() {
    return (flags & 1) != 0;
  }

  public boolean hasAvailability() {
    return (flags & 2) != 0;
  }
}
