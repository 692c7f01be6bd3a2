/*
 * A message with four string fields: mergeFrom decodes them from tagged input, writeTo writes them
 * back, and computeSerializedSize gives the matching byte count. Fields 1 and 2 are always
 * written. Fields 3 and 4 are written only after mergeFrom has read them, which presenceFlags
 * records, so the writer and the size count must test the same bits.
 */
package unnamed;

public final class TextRecord extends MessageBase<TextRecord> {
    private static volatile TextRecord[] cachedInstances;

    // Bit 1 marks label as set, bit 2 marks description as set.
    private int presenceFlags = 0;

    private String value = "";

    private String title = "";

    private String label = "";

    private String description = "";

    @Override
    public final MessageSerializer mergeFrom(InputStream input) {
        while (true) {
            // Each tag is the field number shifted left three bits, ORed with wire type 2 for
            // length-delimited data. For example, 26 is 3<<3|2, field 3. A tag of 0 ends the
            // input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.value = input.readString();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.label = input.readString();
                    this.presenceFlags |= 1;
                    break;
                case 34:
                    this.description = input.readString();
                    this.presenceFlags |= 2;
                    break;
                default:
                    // Unknown tags go to parseUnknownField. A false result stops parsing and keeps
                    // what was read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public static TextRecord[] getInstances() {
        // Double-checked lazy initialization under Locks.initLock. The volatile field makes the
        // shared empty array visible to other threads once it is set.
        if (cachedInstances == null) {
            synchronized (Locks.initLock) {
                if (cachedInstances == null) {
                    cachedInstances = new TextRecord[0];
                }
            }
        }
        return cachedInstances;
    }

    public TextRecord() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(OutputStream output) throws IoException {
        output.writeString(1, this.value);
        output.writeString(2, this.title);
        if ((this.presenceFlags & 1) != 0) {
            output.writeString(3, this.label);
        }
        if ((this.presenceFlags & 2) != 0) {
            output.writeString(4, this.description);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int size2 = size + OutputStream.computeStringSize(1, this.value) + OutputStream.computeStringSize(2, this.title);
        if ((this.presenceFlags & 1) != 0) {
            size2 += OutputStream.computeStringSize(3, this.label);
        }
        if ((this.presenceFlags & 2) != 0) {
            return size2 + OutputStream.computeStringSize(4, this.description);
        }
        return size2;
    }
}
