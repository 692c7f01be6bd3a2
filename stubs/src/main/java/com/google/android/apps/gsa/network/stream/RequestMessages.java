// Stand-in for the host's speech request factory.
package com.google.android.apps.gsa.network.stream;

import com.google.speech.proto.api.SpeechRequest;

public final class RequestMessages {
    private RequestMessages() {
    }

    public static SpeechRequest newRequest() {
        return new SpeechRequest();
    }
}
