package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;
import android.content.pm.PackageManager;

import c.a.d.d$1;
import c.a.d.d$2;

import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;
import com.google.search.mothership.api.proto.service.MothershipServiceGrpc;
import com.google.search.mothership.api.proto.service.MothershipServiceStub;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.common.base.Optional;
import com.google.common.io.BaseEncoding;

public class MothershipRequests {
  private static String androidCert;

  // Encoded SHA-1 digest of the app's first signing certificate, cached after the first success.
  static Optional<String> getAndroidCert(Context context) {
    // Only a successful digest fills the field. After a failure it stays null, so the next call
    // tries again.
    if (androidCert == null) {
      try {
        String packageName = context.getApplicationInfo().packageName;
        byte[] sha1 =
            MessageDigest.getInstance("SHA1")
                .digest(context.getPackageManager().getPackageInfo(packageName, 64).signatures[0]
                    .toByteArray());
        androidCert = BaseEncoding.base16().encode(sha1);
      } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        Logger.logException(
            "MothershipModule", e, "androidCert error", new Object[0]);
      }
    }
    return Optional.fromNullable(androidCert);
  }

  /**
   * Starts the search call on the given channel and returns the same observer it was passed.
   */
  static CanvasResultObserver sendRequest(
      final Query query,
      c.a.ai channel,
      MothershipRequest request,
      Optional<String> androidCert,
      CanvasResultObserver resultObserver) {
    MothershipServiceStub unaryApiStub =
        (MothershipServiceStub) MothershipServiceGrpc.newStub(channel)
            .a(
                new c.a.h[] {
                  (c.a.h) new d$2(resultObserver.pendingResult, resultObserver.clientRef)
                });
    try {
      // The digest is attached as a Cookie header only when present. Without it, the call goes out
      // without that header.
      if (androidCert.isPresent()) {
        c.a.ak header = new c.a.ak();
        header.a(c.a.ap.a("Cookie", c.a.ak.kCh), androidCert.get());
        unaryApiStub = (MothershipServiceStub) unaryApiStub.a(new c.a.h[] {(c.a.h) new d$1(header)});
      }
      EventLogger.logEvent(
          EventLogger.createEvent(188)
              .setRequestId(query.getRequestIdString()));
      c.a.d.b.a(
          unaryApiStub.kBC.a(MothershipServiceGrpc.METHOD_SEARCH, unaryApiStub.kEY),
          request,
          resultObserver);
      return resultObserver;
    } catch (Exception e) {
      resultObserver.b(e);
      throw e;
    }
  }
}
