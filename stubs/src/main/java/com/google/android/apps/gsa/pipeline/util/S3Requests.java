// Stand-in for the host's speech request helpers.
package com.google.android.apps.gsa.pipeline.util;

import com.google.speech.proto.nano.S3Request;

public final class S3Requests {
    private S3Requests() {
    }

    public static S3Request newRequest() {
        return new S3Request();
    }
}
