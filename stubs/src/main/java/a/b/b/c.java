// Stand-in for the producers library's ProductionComponentMonitor (obfuscated name): hands each
// producer, by token, its monitor.
package a.b.b;

public class c {
    public a_2 a(b token) {
        return new a_2();
    }
}
