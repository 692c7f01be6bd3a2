// Stand-in for the producers library's ProducerToken: names the step a monitor watches.
package a.b.b;

public class b {
    public final Class<?> producerClass;

    protected b(Class<?> producerClass) {
        this.producerClass = producerClass;
    }

    public static b H(Class<?> producerClass) {
        return new b(producerClass);
    }
}
