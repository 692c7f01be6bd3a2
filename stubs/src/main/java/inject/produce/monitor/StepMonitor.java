// Stand-in for the producers library's ProducerMonitor, under a renamed name.
package inject.produce.monitor;

public class StepMonitor {
    private final a.b.b.a_2 monitor;

    public StepMonitor(a.b.b.a_2 monitor) {
        this.monitor = monitor;
    }

    public void onStart() {
        monitor.aqC();
    }

    public void onFinish() {
        monitor.aqD();
    }
}
