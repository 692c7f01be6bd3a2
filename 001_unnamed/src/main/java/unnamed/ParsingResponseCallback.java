/*
 * Sits between the HTTP layer and a caller that expects parsed results. Parsing runs in onSuccess
 * on the callback's thread, and the wrapped callback is invoked directly from there.
 */
package unnamed;

import com.google.android.apps.gsa.shared.io.CompletedHttpResponse;
import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * Decodes the HTTP body into a ResponseMessage and hands its results to the wrapped
 * callback. Transport errors pass through unchanged.
 */
final class ParsingResponseCallback extends NamedUiFutureCallback<CompletedHttpResponse> {
    private NamedUiFutureCallback callback;

    ParsingResponseCallback(String name, NamedUiFutureCallback callback) {
        super(name);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(CompletedHttpResponse result) {
        try {
            // The full body is read into a byte array before parsing.
            byte[] data = result.getBody().takeContents().array();
            ResponseMessage parseMessage = new ResponseMessage();
            MessageSerializer.parse(parseMessage, data, data.length);
            this.callback.onSuccess(parseMessage.resultSet.results);
        } catch (Exception e) {
            String valueOf = String.valueOf(e);
            new StringBuilder(String.valueOf(valueOf).length() + 28).append("Exception reading response: ").append(valueOf);
            this.callback.onFailure(e);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.callback.onFailure(throwable);
    }
}
