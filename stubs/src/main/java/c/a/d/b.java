// Stand-in for gRPC's ClientCalls: a server-streaming call whose messages go to the observer.
package c.a.d;

import c.a.ai;
import c.a.ak;

public final class b {
    private b() {
    }

    public static void a(ai.Call call, Object request, e observer) {
        call.start(request, new ai.Listener() {
            @Override
            public void onHeaders(ak headers) {
            }

            @Override
            public void onMessage(Object message) {
                observer.au(message);
            }

            @Override
            public void onClose(Throwable error, ak trailers) {
                if (error == null) {
                    observer.xR();
                } else {
                    observer.b(error);
                }
            }
        });
    }
}
