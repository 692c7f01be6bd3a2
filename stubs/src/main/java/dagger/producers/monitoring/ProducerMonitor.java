// Stand-in for the producers library's ProducerMonitor: told when a step's method starts and ends.
package dagger.producers.monitoring;

public class ProducerMonitor {
    public int started;
    public int finished;

    public void methodStarting() {
        started++;
    }

    public void methodFinished() {
        finished++;
    }
}
