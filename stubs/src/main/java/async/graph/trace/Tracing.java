// Stand-in for the producers library's ProducerToken factory, under its hand-renamed name.
package async.graph.trace;

public final class Tracing {
    private Tracing() {
    }

    public static a.b.b.b forClass(Class<?> producerClass) {
        return a.b.b.b.H(producerClass);
    }
}
