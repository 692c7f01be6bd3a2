/*
 * Parses a message of three strings and three ints from the wire and writes it back by hand.
 * mergeFrom sets one presenceFlags bit for each field it reads, and writeTo and
 * computeSerializedSize test the same bits, so the three methods must agree field for field. If
 * they don't, the written bytes and the computed size differ.
 */
package unnamed;

/**
 * Every field is optional. writeTo and computeSerializedSize skip a field whose presenceFlags bit
 * is clear, so assigning a public field directly also needs its bit set.
 */
public final class ImageSearchCustomData extends MessageBase<ImageSearchCustomData> {
    // One bit per optional field, in field order.
    public int presenceFlags = 0;

    public String name = "";

    public String imageId = "";

    /**
     * Private, so only parsing sets it; when bit 4 is set it is written back unchanged.
     */
    private int count = 0;

    public String pageUrl = "";

    public int width = 0;

    public int height = 0;

    @Override
    public final MessageSerializer mergeFrom(InputStream input) {
        // Reads until readTag gives 0, the end of input, or until parseUnknownField returns false;
        // a field seen twice keeps its last value.
        while (true) {
            int tag = input.readTag();
            // Ints use wire type 0, so 24, 40 and 48 are fields 3, 5 and 6. Strings use type 2, so
            // 10, 18 and 34 are fields 1, 2 and 4.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.readString();
                    // The bits follow the field numbers: 1 for field 1, 2 for field 2, then 4, 8,
                    // 16 and 32 up to field 6. So flags of 5 mean name and count were read.
                    this.presenceFlags |= 1;
                    break;
                case 18:
                    this.imageId = input.readString();
                    this.presenceFlags |= 2;
                    break;
                case 24:
                    this.count = input.readInt32();
                    this.presenceFlags |= 4;
                    break;
                case 34:
                    this.pageUrl = input.readString();
                    this.presenceFlags |= 8;
                    break;
                case 40:
                    this.width = input.readInt32();
                    this.presenceFlags |= 16;
                    break;
                case 48:
                    this.height = input.readInt32();
                    this.presenceFlags |= 32;
                    break;
                default:
                    // Other tags go to parseUnknownField; a false result ends the parse, keeping
                    // the fields read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public ImageSearchCustomData() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(OutputStream output) throws IoException {
        if ((this.presenceFlags & 1) != 0) {
            output.writeString(1, this.name);
        }
        if ((this.presenceFlags & 2) != 0) {
            output.writeString(2, this.imageId);
        }
        if ((this.presenceFlags & 4) != 0) {
            // Field 3 is written as a wire type 0 tag followed by the bare value.
            // computeSerializedSize adds the same two parts.
            output.writeTag(3, 0);
            output.writeInt32NoTag(this.count);
        }
        if ((this.presenceFlags & 8) != 0) {
            output.writeString(4, this.pageUrl);
        }
        if ((this.presenceFlags & 16) != 0) {
            // int32 values are sign-extended on the wire, so a negative width takes 10 value
            // bytes.
            output.writeInt32(5, this.width);
        }
        if ((this.presenceFlags & 32) != 0) {
            output.writeInt32(6, this.height);
        }
        // The base class's part is written after the known fields, and computeSerializedSize
        // starts from the base size to match.
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.presenceFlags & 1) != 0) {
            // Tag, length and bytes: a name of "ab" costs 1 tag byte, 1 length byte and 2 data
            // bytes, 4 in all.
            size += OutputStream.computeStringSize(1, this.name);
        }
        if ((this.presenceFlags & 2) != 0) {
            size += OutputStream.computeStringSize(2, this.imageId);
        }
        if ((this.presenceFlags & 4) != 0) {
            size += OutputStream.computeTagSize(3) + OutputStream.computeInt32SizeNoTag(this.count);
        }
        if ((this.presenceFlags & 8) != 0) {
            size += OutputStream.computeStringSize(4, this.pageUrl);
        }
        if ((this.presenceFlags & 16) != 0) {
            // A width of 300 costs 1 tag byte plus a 2-byte varint, 3 in all.
            size += OutputStream.computeInt32Size(5, this.width);
        }
        if ((this.presenceFlags & 32) != 0) {
            return size + OutputStream.computeInt32Size(6, this.height);
        }
        return size;
    }
}
