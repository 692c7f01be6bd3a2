package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.os.Bundle;

import com.google.android.apps.gsa.producers.ProducedValues;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

class MothershipHeadersFunction implements AsyncFunction {
  final MothershipHeadersFuture owner;
  final a.b.b.a_2 trace;

  MothershipHeadersFunction(MothershipHeadersFuture owner, a.b.b.a_2 trace) {
    this.owner = owner;
    this.trace = trace;
  }

  public final ListenableFuture<c.a.ak> apply(Object obj) {
    return buildHeaders((List) obj);
  }

  /**
   * The list order follows MothershipHeadersFuture: package name, wrapped meta-data, then
   * certificate.
   */
  public final ListenableFuture<c.a.ak> buildHeaders(List<Object> list) {
    this.trace.aqC();
    try {
      String packageName = (String) list.get(0);
      a.b.a_2<Bundle> bundle = (a.b.a_2<Bundle>) list.get(1);
      Optional<String> androidCert = (Optional<String>) list.get(2);
      c.a.ak headers = new c.a.ak();
      // The API key and package headers are added together, and only when the meta-data was read.
      // getString yields null when the key entry is absent.
      if (ProducedValues.isSuccessful(bundle)) {
        Bundle metaData = (Bundle) ProducedValues.getValue(bundle);
        headers.a(c.a.ap.a("X-Goog-Api-Key", c.a.ak.kCh),
            metaData.getString("com.google.android.geo.API_KEY"));
        headers.a(c.a.ap.a("X-Android-Package", c.a.ak.kCh),
            packageName);
      }
      // A missing certificate does not stop the headers from being built. Only an error is logged,
      // since the message warns that logged-out users will be refused.
      if (androidCert.isPresent()) {
        headers.a(c.a.ap.a("X-Android-Cert", c.a.ak.kCh),
              androidCert.get());
      } else {
        Logger.e(
            "MothershipModule",
            "X-Android-Cert value unavailable. Logged-out users will be denied access.",
            new Object[0]);
      }
      return Futures.immediateFuture(headers);
    } finally {
      this.trace.aqD();
    }
  }
}
