// Stand-in for the host's list of request producers, in the order the pipeline sends them.
package com.google.android.apps.gsa.speech.requests.api;

import com.google.android.apps.gsa.pipeline.requests.RequestProducer;

import java.util.List;

public class RequestProducerList {
    public final List<RequestProducer> producers;

    public RequestProducerList(List producers) {
        this.producers = producers;
    }
}
