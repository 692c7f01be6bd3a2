package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Computes the certificate digest from the Context it is applied to.
 */
class AndroidCertFunction implements com.google.common.util.concurrent.u {
  final AndroidCertFuture owner;
  final a.b.b.a_2 trace;

  AndroidCertFunction(AndroidCertFuture owner, a.b.b.a_2 trace) {
    this.owner = owner;
    this.trace = trace;
  }

  public final ListenableFuture<com.google.common.base.af<String>> ap(Object obj) {
    return getAndroidCert((Context) obj);
  }

  public final ListenableFuture<com.google.common.base.af<String>> getAndroidCert(Context context) {
    // aqD sits in a finally block, so it runs after aqC even if the digest lookup throws.
    this.trace.aqC();
    try {
      return com.google.common.util.concurrent.ak.bW(
          MothershipRequests.getAndroidCert(context));
    } finally {
      this.trace.aqD();
    }
  }
}
