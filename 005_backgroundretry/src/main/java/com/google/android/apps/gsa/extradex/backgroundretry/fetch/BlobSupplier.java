/*
 * Hands out a new ByteArrayInputStream over the blob's response bytes on every get call, so each
 * reader starts at the beginning.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.android.apps.gsa.extradex.backgroundretry.fetch.proto.Blob;
import com.google.common.base.Supplier;

import java.io.ByteArrayInputStream;

final class BlobSupplier implements Supplier {
  final Blob blob;

  BlobSupplier(Blob blob) {
    this.blob = blob;
  }

  public final Object get() {
    return new ByteArrayInputStream(blob.responseBytes);
  }
}
