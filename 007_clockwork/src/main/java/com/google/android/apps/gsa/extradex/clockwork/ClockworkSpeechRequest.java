/*
 * Speech request producer that adds a query-prep extension, read from a future, to the request
 * built by SpeechRequestProducer. It passes the client-features, settings and user-info futures,
 * the session context, the request id and the client id to the base class, and null for the two
 * remaining arguments.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import com.google.android.apps.gsa.pipeline.requests.SpeechRequestProducer;
import com.google.speech.proto.nano.QueryPrepRequest;
import com.google.speech.proto.nano.S3Request;
import com.google.speech.proto.nano.SessionContext;

import java.util.concurrent.Future;

public class ClockworkSpeechRequest extends SpeechRequestProducer {

  private final Future queryPrepFuture;

  public ClockworkSpeechRequest(Future queryPrepFuture,
      Future clientFeaturesFuture, Future settingsFuture,
      Future s3UserInfoFuture, SessionContext sessionContext, String translationRequestId,
      String clientId) {
    super(clientFeaturesFuture, settingsFuture, s3UserInfoFuture, null,
        null, sessionContext, translationRequestId, clientId);
    this.queryPrepFuture = queryPrepFuture;
  }

  @Override
  public final S3Request buildRequest() {
    // The base class builds the header first; the prepared query is then added on top of it.
    S3Request opaHeader = super.buildRequest();
    // Set prepared query.
    addExtensionFromFuture(opaHeader, QueryPrepRequest.queryPrepRequestExtension, queryPrepFuture,
        131079);
    return opaHeader;
  }
}
