// Stand-in for the producers library's ProducerMonitor: told when a step's method starts and ends.
package a.b.b;

public class a_2 {
    public int started;
    public int finished;

    public void aqC() {
        started++;
    }

    public void aqD() {
        finished++;
    }
}
