// Stand-in for the producers library's ProducerToken: names the step a monitor watches.
package dagger.producers.monitoring;

public class ProducerToken {
    public final Class<?> producerClass;

    protected ProducerToken(Class<?> producerClass) {
        this.producerClass = producerClass;
    }

    public static ProducerToken create(Class<?> producerClass) {
        return new ProducerToken(producerClass);
    }
}
