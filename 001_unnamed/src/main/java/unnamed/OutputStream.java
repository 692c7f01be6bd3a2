/*
 * Appends tags, varints, fixed 64-bit values and length-prefixed bytes to an in-memory buffer, in
 * the layout InputStream reads. The static compute methods predict the same sizes without writing
 * anything.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes protocol-buffer wire data into a growing byte array.
 */
public final class OutputStream {
  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

  public void writeTag(int fieldNumber, int wireType) {
    writeRawVarint64((fieldNumber << 3) | wireType);
  }

  public void writeInt32NoTag(int value) {
    writeRawVarint64(value);
  }

  public void writeInt32(int fieldNumber, int value) {
    writeTag(fieldNumber, 0);
    writeInt32NoTag(value);
  }

  public void writeString(int fieldNumber, String value) {
    writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
  }

  public void writeBytes(int fieldNumber, byte[] value) {
    writeTag(fieldNumber, 2);
    writeRawVarint64(value.length);
    writeRawBytes(value);
  }

  public void writeRawVarint64(long value) {
    // Low seven bits go first, each with the continuation bit set: 300 is written as 0xAC 0x02.
    // The unsigned shift ends a negative value after ten bytes.
    while ((value & ~0x7FL) != 0) {
      bytes.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    bytes.write((int) value);
  }

  public void writeRawLittleEndian64(long value) {
    // Lowest byte first, the reverse of the order readRawLittleEndian64 builds from.
    for (int i = 0; i < 8; i++) {
      bytes.write((int) (value >>> (8 * i)) & 0xFF);
    }
  }

  public void writeRawBytes(byte[] value) {
    bytes.write(value, 0, value.length);
  }

  byte[] toByteArray() {
    return bytes.toByteArray();
  }

  public static int computeTagSize(int fieldNumber) {
    // Field 15 gives tag 120 and one byte, while field 16 gives 128 and two bytes.
    return computeRawVarint64Size(fieldNumber << 3);
  }

  public static int computeInt32SizeNoTag(int value) {
    return computeRawVarint64Size(value);
  }

  public static int computeInt32Size(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
  }

  public static int computeStringSize(int fieldNumber, String value) {
    // This counts UTF-8 bytes, not chars, so it matches what writeString writes.
    int length = value.getBytes(StandardCharsets.UTF_8).length;
    return computeTagSize(fieldNumber) + computeRawVarint64Size(length) + length;
  }

  private static int computeRawVarint64Size(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      size++;
      value >>>= 7;
    }
    return size;
  }
}
