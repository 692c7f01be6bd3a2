/*
 * Waits for the context provider's future, then, on the executor from executorSupplier, reads the
 * Context's package name and returns it as an already completed future.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.Futures;

/**
 * Produces the package name of the Context, which the meta-data and header steps read.
 */
public final class ContextFuture extends a.b.a.a_2<String> {
  private final d.a.a_2 executorSupplier;
  private final d.a.a_2 executor;
  private final a.b.d_2<Context> contextProvider;

  public ContextFuture(d.a.a_2 executorSupplier, d.a.a_2 executor, a.b.d_2 contextProvider) {
    // The superclass receives executor; the transform below calls executorSupplier.get() each time
    // a is called.
    super(executor, a.b.b.b.H(ContextFuture.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.contextProvider = contextProvider;
  }

  @Override
  protected final ListenableFuture<String> a(a.b.b.a_2 trace) {
    // If the context future fails, transformAsync passes the failure on and apply never runs.
    return Futures.transformAsync(this.contextProvider.ib(), new AsyncFunction() {
      public final ListenableFuture apply(Object context) {
        trace.aqC();
        // aqD sits in a finally block, so it runs even if the cast or getPackageName throws.
        try {
          return Futures.immediateFuture(((Context) context).getPackageName());
        } finally {
          trace.aqD();
        }
      }
    }, (Executor) this.executorSupplier.get());
  }
}
