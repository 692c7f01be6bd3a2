// Stand-in for the host's producer of the speech request header: the client id and the user's info
// from its future. A failed input future fails the request with a SpeechError of the given code.
package com.google.android.apps.gsa.pipeline.requests;

import com.google.android.apps.gsa.pipeline.util.S3Requests;
import com.google.android.apps.gsa.shared.speech.errors.SpeechError;
import com.google.protobuf.nano.Extension;
import com.google.speech.proto.nano.S3Request;
import com.google.speech.proto.nano.S3UserInfo;
import com.google.speech.proto.nano.SessionContext;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class SpeechRequestProducer extends RequestProducer {
    /** The stand-in's own code for user info that could not be had. */
    private static final int USER_INFO_ERROR = 1;

    private final Future s3UserInfoFuture;
    private final String clientId;

    public SpeechRequestProducer(Future clientFeaturesFuture, Future settingsFuture, Future s3UserInfoFuture,
            Object unused1, Object unused2, SessionContext sessionContext, String requestId, String clientId) {
        this.s3UserInfoFuture = s3UserInfoFuture;
        this.clientId = clientId;
    }

    @Override
    public S3Request buildRequest() {
        S3Request request = S3Requests.newRequest();
        request.setClientId(clientId);
        addExtensionFromFuture(request, S3UserInfo.s3UserInfoExtension, s3UserInfoFuture, USER_INFO_ERROR);
        return request;
    }

    protected void addExtensionFromFuture(S3Request request, Extension extension, Future future, int errorCode) {
        try {
            request.setExtension(extension, future.get());
        } catch (ExecutionException | InterruptedException ex) {
            throw new SpeechError(errorCode, ex);
        }
    }
}
