/*
 * Provides the two static steps of a search call. One computes and caches the app's
 * signing-certificate digest. The other starts the server-streaming search RPC on a given Channel,
 * with a CanvasResultObserver receiving the responses and the captured headers. The digest is
 * cached in a static field shared by every caller in the process.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.content.Context;
import android.content.pm.PackageManager;

import io.grpc.Channel;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.MetadataUtils;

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
  /**
   * Stays null until a computation succeeds. A failure leaves it null, so the next call tries
   * again.
   */
  private static String androidCert;

  // Encoded SHA-1 digest of the app's first signing certificate, cached after the first success.
  static Optional<String> getAndroidCert(Context context) {
    if (androidCert == null) {
      try {
        String packageName = context.getApplicationInfo().packageName;
        // Flag 64 is PackageManager.GET_SIGNATURES, and only the first signature is hashed. For
        // example, the 20-byte SHA-1 digest becomes 40 uppercase hex characters through base16().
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
    // Callers get absent instead of an exception when the package lookup or the digest failed.
    return Optional.fromNullable(androidCert);
  }

  static CanvasResultObserver sendRequest(
      final Query query,
      Channel channel,
      MothershipRequest request,
      Optional<String> androidCert,
      CanvasResultObserver resultObserver) {
    // The capture interceptor stores the response headers into resultObserver.pendingResult and
    // the trailers into resultObserver.clientRef.
    MothershipServiceStub unaryApiStub =
        MothershipServiceGrpc.newStub(channel)
            .withInterceptors(
                new ClientInterceptor[] {
                  MetadataUtils.newCaptureMetadataInterceptor(resultObserver.pendingResult, resultObserver.clientRef)
                });
    try {
      if (androidCert.isPresent()) {
        Metadata header = new Metadata();
        header.put(Metadata.Key.of("Cookie", Metadata.ASCII_STRING_MARSHALLER), androidCert.get());
        // withInterceptors wraps the stub's existing channel, so the capture interceptor added
        // above still applies.
        unaryApiStub = unaryApiStub.withInterceptors(new ClientInterceptor[] {MetadataUtils.newAttachHeadersInterceptor(header)});
      }
      // Logged before the RPC starts, so the event is recorded even if starting the call throws.
      EventLogger.logEvent(
          EventLogger.createEvent(188)
              .setRequestId(query.getRequestIdString()));
      // Uses the stub's intercepted channel and call options, so both interceptors see this call;
      // resultObserver receives each streamed response.
      ClientCalls.asyncServerStreamingCall(
          unaryApiStub.getChannel().newCall(MothershipServiceGrpc.METHOD_SEARCH, unaryApiStub.getCallOptions()),
          request,
          resultObserver);
      return resultObserver;
    } catch (Exception e) {
      // The observer learns of the failure before the exception propagates, so both it and the
      // caller see it.
      resultObserver.onError(e);
      throw e;
    }
  }
}
