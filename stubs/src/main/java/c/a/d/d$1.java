// Stand-in for gRPC's MetadataUtils header-attaching interceptor.
package c.a.d;

import c.a.ai;
import c.a.ak;

public final class d$1 implements c.a.h {
    private final ak extraHeaders;

    public d$1(ak extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    @Override
    public ai a(ai next) {
        return new ai(next) {
            @Override
            protected void start(Object method, Object request, ak callHeaders, Listener listener) {
                callHeaders.merge(extraHeaders);
                super.start(method, request, callHeaders, listener);
            }
        };
    }
}
