// Stand-in for the producers library's ProducerMonitor: told when a step's method starts and ends.
package a.b.b;

public class a_2 implements async.graph.trace.Tracer {
    public int started;
    public int finished;

    public void aqC() {
        started++;
    }

    public void aqD() {
        finished++;
    }

    @Override
    public final void begin() {
        aqC();
    }

    @Override
    public final void end() {
        aqD();
    }
}
