// Stand-in for the host's producer of one speech request of the pipeline.
package com.google.android.apps.gsa.pipeline.requests;

import com.google.speech.proto.nano.S3Request;

public abstract class RequestProducer {
    protected abstract S3Request buildRequest();

    public boolean isFinal() {
        return false;
    }

    /** The request the pipeline sends. */
    public final S3Request getRequest() {
        return buildRequest();
    }
}
