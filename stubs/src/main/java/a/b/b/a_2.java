// Stand-in for the producers library's ProducerMonitor (obfuscated name): told when a producer's
// method starts (aqC) and finishes (aqD). It is also the hand-renamed Tracer. This one watches
// nothing, as the library's own monitor does when no monitor factory is installed.
package a.b.b;

import async.graph.trace.Tracer;

public class a_2 implements Tracer {
    public void aqC() {
    }

    public void aqD() {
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
