package com.google.android.apps.gsa.extradex.backgroundretry.fetch.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;

/**
 * The cached search result as CacheDeserializeCallable reads it: the Blob, under the reader's
 * names. An absent field reads as null.
 */
public class CachedSearchResult extends Blob {
  public byte[] query;
  public String uri;
  public String responseInfo;
  public String resultId;
  public byte[] actionData;
  public boolean state;

  @Override
  public CachedSearchResult mergeFrom(CodedInputByteBufferNano input) {
    super.mergeFrom(input);
    uri = (presenceBits & 1) != 0 ? url : null;
    responseInfo = (presenceBits & 4) != 0 ? mimeType : null;
    query = (presenceBits & 8) != 0 ? queryBytes : null;
    actionData = (presenceBits & 0x10) != 0 ? parcelExtra : null;
    resultId = (presenceBits & 0x20) != 0 ? stringExtra : null;
    state = booleanExtra;
    return this;
  }
}
