package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads protocol-buffer wire data from a byte array. Malformed data throws
 * IllegalArgumentException, so message readers declare no checked exception.
 */
public final class InputStream {
  private final byte[] buffer;
  private final int limit;
  private int position;
  /** Where the last tag read starts, so an unknown field can be kept with its tag. */
  int lastTagStart;

  InputStream(byte[] buffer, int length) {
    this.buffer = buffer;
    this.limit = length;
  }

  /** Returns 0 at the end of the data. */
  public int readTag() {
    lastTagStart = position;
    return position == limit ? 0 : readInt32();
  }

  public int readInt32() {
    return (int) readRawVarint64();
  }

  public long readRawVarint64() {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawBytes(1)[0];
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw new IllegalArgumentException("Malformed varint");
  }

  public long readRawLittleEndian64() {
    byte[] b = readRawBytes(8);
    long result = 0;
    for (int i = 7; i >= 0; i--) {
      result = (result << 8) | (b[i] & 0xFF);
    }
    return result;
  }

  public byte[] readBytes() {
    return readRawBytes(readInt32());
  }

  public String readString() {
    return new String(readBytes(), StandardCharsets.UTF_8);
  }

  /** Skips the field of {@code tag}; false for an end-group tag. */
  boolean skipField(int tag) {
    switch (tag & 7) {
      case 0:
        readRawVarint64();
        return true;
      case 1:
        readRawBytes(8);
        return true;
      case 2:
        readBytes();
        return true;
      case 3:
        while (true) {
          int inner = readTag();
          if (inner == 0 || !skipField(inner)) {
            return true;
          }
        }
      case 4:
        return false;
      case 5:
        readRawBytes(4);
        return true;
      default:
        throw new IllegalArgumentException("Invalid wire type in tag " + tag);
    }
  }

  int getPosition() {
    return position;
  }

  byte[] copy(int from, int to) {
    return Arrays.copyOfRange(buffer, from, to);
  }

  private byte[] readRawBytes(int length) {
    if (length < 0 || length > limit - position) {
      throw new IllegalArgumentException("Truncated message");
    }
    byte[] bytes = Arrays.copyOfRange(buffer, position, position + length);
    position += length;
    return bytes;
  }
}
