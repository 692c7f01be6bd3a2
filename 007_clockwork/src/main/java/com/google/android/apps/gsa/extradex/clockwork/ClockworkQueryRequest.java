/*
 * Builds a single S3 request that carries the query's text as a TextQueryRequest extension under
 * the given client id. ClockworkTextRequestFactory adds it after the speech request.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import com.google.android.apps.gsa.pipeline.requests.RequestProducer;
import com.google.android.apps.gsa.pipeline.util.S3Requests;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.speech.proto.nano.S3Request;
import com.google.speech.proto.nano.TextQueryRequest;

public class ClockworkQueryRequest extends RequestProducer {

  private final String clientId;
  private final Query query;

  public ClockworkQueryRequest(String clientId, Query query) {
    this.clientId = clientId;
    this.query = query;
  }

  @Override
  protected final S3Request buildRequest() {
    S3Request opaHeader = S3Requests.newRequest();
    opaHeader.setClientId(clientId);
    TextQueryRequest requestExtension = new TextQueryRequest();
    String text = query.getQueryChars().toString();
    if (text == null) {
      throw new NullPointerException();
    }
    // The text is set together with bit 1 of bitField0, the same pairing these files use whenever
    // they fill a nano proto field.
    requestExtension.text = text;
    requestExtension.bitField0 |= 1;
    opaHeader.setExtension(TextQueryRequest.textQueryRequestExtension, requestExtension);
    return opaHeader;
  }

  @Override
  public final boolean isFinal() {
    // Marks this producer as the final request. The factory also places it last in the list it
    // builds.
    return true;
  }
}
