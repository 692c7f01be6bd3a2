// Stand-in for gRPC's StreamObserver.
package c.a.d;

public interface e {
    void au(Object value);

    void b(Throwable error);

    void xR();
}
