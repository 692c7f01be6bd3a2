/*
 * Reads and writes a nano protobuf message by hand. Each field has one bit in presenceBits.
 * writeTo and computeSerializedSize emit only the fields whose bit is set, and mergeFrom sets the
 * bit for every field it reads, so a parsed Blob writes back the same set of fields. Strings go on
 * the wire as length-delimited UTF-8 bytes, and unknown fields are skipped.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.MessageNano;

import java.nio.charset.StandardCharsets;

/**
 * A cached search result as SearchResultBlobs writes it. Field numbers follow the presence bits:
 * 1 url, 2 response, 3 MIME type, 4 query, 5 parcel extra, 6 string extra, 7 boolean extra.
 */
public class Blob extends MessageNano {
  /**
   * If a field is assigned without setting its bit, it is left out of writeTo and of the size.
   */
  public int presenceBits;
  public String url = "";
  public byte[] responseBytes = WireFormatNano.EMPTY_BYTES;
  public String mimeType = "";
  public byte[] queryBytes = WireFormatNano.EMPTY_BYTES;
  public byte[] parcelExtra = WireFormatNano.EMPTY_BYTES;
  public String stringExtra = "";
  public boolean booleanExtra;

  /**
   * Both writeTo and computeSerializedSize encode through here, so the byte counts they use agree;
   * a two-byte character such as é adds 2 bytes, not 1.
   */
  private static byte[] utf8(String value) {
    return value.getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) {
    if ((presenceBits & 1) != 0) {
      output.writeBytes(1, utf8(url));
    }
    if ((presenceBits & 2) != 0) {
      output.writeBytes(2, responseBytes);
    }
    if ((presenceBits & 4) != 0) {
      output.writeBytes(3, utf8(mimeType));
    }
    if ((presenceBits & 8) != 0) {
      output.writeBytes(4, queryBytes);
    }
    if ((presenceBits & 0x10) != 0) {
      output.writeBytes(5, parcelExtra);
    }
    if ((presenceBits & 0x20) != 0) {
      output.writeBytes(6, utf8(stringExtra));
    }
    if ((presenceBits & 0x40) != 0) {
      // Key 56 is field 7 with the varint wire type (7 << 3 | 0). It is written raw, followed by
      // the value 0 or 1.
      output.writeRawVarint32(56);
      output.writeRawVarint32(booleanExtra ? 1 : 0);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if ((presenceBits & 1) != 0) {
      size += CodedOutputByteBufferNano.computeBytesSize(1, utf8(url));
    }
    if ((presenceBits & 2) != 0) {
      size += CodedOutputByteBufferNano.computeBytesSize(2, responseBytes);
    }
    if ((presenceBits & 4) != 0) {
      size += CodedOutputByteBufferNano.computeBytesSize(3, utf8(mimeType));
    }
    if ((presenceBits & 8) != 0) {
      size += CodedOutputByteBufferNano.computeBytesSize(4, queryBytes);
    }
    if ((presenceBits & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeBytesSize(5, parcelExtra);
    }
    if ((presenceBits & 0x20) != 0) {
      size += CodedOutputByteBufferNano.computeBytesSize(6, utf8(stringExtra));
    }
    if ((presenceBits & 0x40) != 0) {
      // Key 56 and the value 0 or 1 each fit in one varint byte, so field 7 always costs 2 bytes.
      size += 2;
    }
    return size;
  }

  @Override
  public Blob mergeFrom(CodedInputByteBufferNano input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends the merge.
        case 0:
          return this;
        // Each length-delimited key is the field number times 8 plus 2: 10 for field 1 up to 50
        // for field 6. A field that appears twice keeps the last value read.
        case 10:
          url = new String(input.readBytes(), StandardCharsets.UTF_8);
          presenceBits |= 1;
          break;
        case 18:
          responseBytes = input.readBytes();
          presenceBits |= 2;
          break;
        case 26:
          mimeType = new String(input.readBytes(), StandardCharsets.UTF_8);
          presenceBits |= 4;
          break;
        case 34:
          queryBytes = input.readBytes();
          presenceBits |= 8;
          break;
        case 42:
          parcelExtra = input.readBytes();
          presenceBits |= 0x10;
          break;
        case 50:
          stringExtra = new String(input.readBytes(), StandardCharsets.UTF_8);
          presenceBits |= 0x20;
          break;
        case 56:
          // Any nonzero varint reads as true.
          booleanExtra = input.readRawVarint32() != 0;
          presenceBits |= 0x40;
          break;
        default:
          // parseUnknownField skips the unknown field; a false return stops the merge with what
          // has been read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }
}
