// Stand-in for the producers library's ProducerToken, under its obfuscated name: H(class) is
// create(class).
package a.b.b;

import dagger.producers.monitoring.ProducerToken;

public class b extends ProducerToken {
    protected b(Class<?> producerClass) {
        super(producerClass);
    }

    public static b H(Class<?> producerClass) {
        return new b(producerClass);
    }
}
