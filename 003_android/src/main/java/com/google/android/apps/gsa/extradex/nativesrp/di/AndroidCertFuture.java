/*
 * Produces the optional encoded signing-certificate digest. Once the Context future from
 * contextProvider completes, Futures.transformAsync runs AndroidCertFunction on the executor from
 * executorSupplier. If the Context future fails, the result fails with the same error and the
 * function never runs. The separate executor argument goes only to the superclass constructor.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;

public final class AndroidCertFuture extends a.b.a.a_2<Optional<String>> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2<Context> contextProvider;

  public AndroidCertFuture(
      d.a.a_2 executorSupplier,
      d.a.a_2 executor,
      a.b.d_2 contextProvider) {
    super(executor, a.b.b.b.H(AndroidCertFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.contextProvider = contextProvider;
  }

  @Override
  protected final ListenableFuture<Optional<String>> a(a.b.b.a_2 trace) {
    return Futures.transformAsync(
        this.contextProvider.ib(),
        new AndroidCertFunction(this, trace),
        (Executor) this.executorSupplier.get());
  }
}
