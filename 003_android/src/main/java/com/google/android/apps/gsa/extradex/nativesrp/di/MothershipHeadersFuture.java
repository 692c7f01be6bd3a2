package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;

/**
 * Builds the request headers from the package name, the application meta-data and the certificate
 * digest.
 */
public final class MothershipHeadersFuture extends a.b.a.a_2<c.a.ak> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2<String> packageNameProvider;
  private final a.b.d_2<Bundle> metaDataProvider;
  private final a.b.d_2<Optional<String>> androidCertProvider;

  public MothershipHeadersFuture(
      d.a.a_2 executorSupplier,
      d.a.a_2 executor,
      a.b.d_2 packageNameProvider,
      a.b.d_2 metaDataProvider,
      a.b.d_2 androidCertProvider) {
    super(executor, a.b.b.b.H(MothershipHeadersFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.packageNameProvider = packageNameProvider;
    this.metaDataProvider = metaDataProvider;
    this.androidCertProvider = androidCertProvider;
  }

  @Override
  protected final ListenableFuture<c.a.ak> a(a.b.b.a_2 trace) {
    // Only the meta-data input is wrapped. MothershipHeadersFunction checks it for success, so a
    // failed meta-data lookup still yields headers, just without the key and package entries.
    return Futures.transformAsync(
        Futures.allAsList(
            new ListenableFuture[] {
              this.packageNameProvider.ib(),
              a.b.a.b.l(this.metaDataProvider.ib()),
              this.androidCertProvider.ib()
            }),
        new MothershipHeadersFunction(this, trace),
        (Executor) this.executorSupplier.get());
  }
}
