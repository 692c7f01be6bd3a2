/*
 * Reads the application meta-data Bundle for a package through PackageManager.
 * PackageMetadataFuture supplies the list, with the package name at position 0 and the Context at
 * position 1, and the Bundle is returned in an already-completed future.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

class PackageMetadataFunction implements AsyncFunction {
  final PackageMetadataFuture owner;
  final a.b.b.a_2 trace;

  PackageMetadataFunction(PackageMetadataFuture owner, a.b.b.a_2 trace) {
    this.owner = owner;
    this.trace = trace;
  }

  public final ListenableFuture<Bundle> apply(Object obj) {
    return readPackageMetadata((List) obj);
  }

  public final ListenableFuture<Bundle> readPackageMetadata(List<Object> list) {
    try {
      this.trace.aqC();
      try {
        return Futures.immediateFuture(
            ((Context) list.get(1))
                .getPackageManager()
                .getApplicationInfo((String) list.get(0), 128).metaData);
      } finally {
        this.trace.aqD();
      }
    } catch (Throwable thrown) {
      // NameNotFoundException is checked and apply cannot declare it, so sneakyThrow rethrows it
      // unchanged. The future from transformAsync then fails with it.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
