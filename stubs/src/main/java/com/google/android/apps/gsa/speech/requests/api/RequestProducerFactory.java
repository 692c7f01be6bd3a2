// Stand-in for the host's factory of the pipeline's requests.
package com.google.android.apps.gsa.speech.requests.api;

public interface RequestProducerFactory {
    RequestProducerList buildRequests();

    void refresh();

    void close();
}
