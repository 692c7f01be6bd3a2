// Stand-in for gRPC's ClientInterceptor: wraps a channel.
package c.a;

public interface h {
    ai a(ai next);
}
