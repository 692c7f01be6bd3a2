/*
 * Adapts MothershipRequests.getAndroidCert to Guava's AsyncFunction. Given the Context that
 * AndroidCertFuture produces, it computes the certificate digest synchronously and returns it in
 * an already-completed future, with trace.aqC and trace.aqD around the work.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

class AndroidCertFunction implements AsyncFunction {
  final AndroidCertFuture owner;
  final a.b.b.a_2 trace;

  AndroidCertFunction(AndroidCertFuture owner, a.b.b.a_2 trace) {
    this.owner = owner;
    this.trace = trace;
  }

  public final ListenableFuture<Optional<String>> apply(Object obj) {
    return getAndroidCert((Context) obj);
  }

  public final ListenableFuture<Optional<String>> getAndroidCert(Context context) {
    this.trace.aqC();
    try {
      return Futures.immediateFuture(
          MothershipRequests.getAndroidCert(context));
    } finally {
      // Placed in finally so that aqD follows aqC even when getAndroidCert throws.
      this.trace.aqD();
    }
  }
}
