/*
 * Produces the application meta-data Bundle for the package named by packageNameProvider. It waits
 * for the name and Context futures together and runs PackageMetadataFunction on the executor from
 * executorSupplier. A failed input, or a package that PackageManager cannot find, fails the
 * returned future. The executor argument goes only to the superclass constructor.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.Futures;

public final class PackageMetadataFuture extends a.b.a.a_2<Bundle> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2<String> packageNameProvider;
  private final a.b.d_2<Context> contextProvider;

  public PackageMetadataFuture(
      d.a.a_2 executorSupplier,
      d.a.a_2 executor,
      a.b.d_2 packageNameProvider,
      a.b.d_2 contextProvider) {
    super(executor, a.b.b.b.H(PackageMetadataFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.packageNameProvider = packageNameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  protected final ListenableFuture<Bundle> a(a.b.b.a_2 trace) {
    // The array order sets the indices that PackageMetadataFunction reads: 0 is the package name,
    // 1 the Context.
    return Futures.transformAsync(
        Futures.allAsList(
            new ListenableFuture[] {
              this.packageNameProvider.ib(), this.contextProvider.ib()
            }),
        new PackageMetadataFunction(this, trace),
        (Executor) this.executorSupplier.get());
  }
}
