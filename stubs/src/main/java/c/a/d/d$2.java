// Stand-in for gRPC's MetadataUtils metadata-capturing interceptor: keeps the response headers and
// trailers of the call.
package c.a.d;

import c.a.ai;
import c.a.ak;

import java.util.concurrent.atomic.AtomicReference;

public final class d$2 implements c.a.h {
    private final AtomicReference headersCapture;
    private final AtomicReference trailersCapture;

    public d$2(AtomicReference headersCapture, AtomicReference trailersCapture) {
        this.headersCapture = headersCapture;
        this.trailersCapture = trailersCapture;
    }

    @Override
    public ai a(ai next) {
        return new ai(next) {
            @Override
            protected void start(Object method, Object request, ak callHeaders, Listener listener) {
                super.start(method, request, callHeaders, new Listener() {
                    @Override
                    public void onHeaders(ak headers) {
                        headersCapture.set(headers);
                        listener.onHeaders(headers);
                    }

                    @Override
                    public void onMessage(Object message) {
                        listener.onMessage(message);
                    }

                    @Override
                    public void onClose(Throwable error, ak trailers) {
                        trailersCapture.set(trailers);
                        listener.onClose(error, trailers);
                    }
                });
            }
        };
    }
}
