// Stand-in for the host's speech query pipeline and the speech server behind it. On its executor it
// takes the request factory from the supplier, builds and sends each request in order (kept in
// sentRequests), and the server answers the final one with a search response whose watch response
// carries the text asked. A request that cannot be built is reported to onError.
package com.google.android.apps.gsa.pipeline;

import com.google.android.apps.gsa.pipeline.requests.RequestProducer;
import com.google.android.apps.gsa.shared.io.HttpEngine;
import com.google.android.apps.gsa.shared.speech.errors.SpeechError;
import com.google.android.apps.gsa.speech.requests.api.RequestProducerFactory;
import com.google.common.base.Supplier;
import com.google.schema.clockwork.nano.ClockworkResponse;
import com.google.schema.clockwork.nano.PuntCard;
import com.google.schema.speech.config.nano.SpeechServiceConfig;
import com.google.schema.ui.cards.proto.nano.model.CardStream;
import com.google.speech.proto.nano.S3Request;
import com.google.speech.proto.nano.S3Response;
import com.google.speech.proto.nano.SearchResponse;
import com.google.speech.proto.nano.TextQueryRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class QueryPipeline {
    public static final List<S3Request> sentRequests = new CopyOnWriteArrayList<>();

    private final Executor executor;
    private final PipelineListener listener;
    private final Supplier requestFactorySupplier;
    private volatile boolean stopped;

    public QueryPipeline(Executor executor, PipelineListener listener, HttpEngine httpEngine,
            Object connectivityContext, SpeechServiceConfig config, Supplier requestFactorySupplier,
            PipelineOptions options, boolean option1, boolean option2) {
        this.executor = executor;
        this.listener = listener;
        this.requestFactorySupplier = requestFactorySupplier;
    }

    public void start() {
        executor.execute(this::run);
    }

    public void stop() {
        stopped = true;
    }

    private void run() {
        RequestProducerFactory factory = (RequestProducerFactory) requestFactorySupplier.get();
        try {
            for (RequestProducer producer : factory.buildRequests().producers) {
                if (stopped) {
                    return;
                }
                S3Request request = producer.getRequest();
                sentRequests.add(request);
                if (producer.isFinal()) {
                    listener.handleResult(answer(request));
                    return;
                }
            }
        } catch (SpeechError e) {
            listener.onError(e);
        } finally {
            factory.close();
        }
    }

    private static S3Response answer(S3Request request) {
        TextQueryRequest text = (TextQueryRequest) request.getExtension(TextQueryRequest.textQueryRequestExtension);
        PuntCard card = new PuntCard();
        card.lines = new String[] {text.text};
        SearchResponse searchResponse = new SearchResponse();
        searchResponse.clockworkResponse = new ClockworkResponse();
        searchResponse.clockworkResponse.puntCard = card;
        searchResponse.clockworkResponse.cardStream = new CardStream();
        S3Response response = new S3Response();
        response.setExtension(SearchResponse.searchResponseExtension, searchResponse);
        return response;
    }
}
