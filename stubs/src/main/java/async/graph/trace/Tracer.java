// Stand-in for the producers library's ProducerMonitor, under its hand-renamed name.
package async.graph.trace;

public interface Tracer {
    void begin();

    void end();
}
