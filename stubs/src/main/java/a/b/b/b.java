// Stand-in for the producers library's ProducerToken (obfuscated name): names a producer class.
package a.b.b;

public final class b {
    private final Class<?> producerClass;

    private b(Class<?> producerClass) {
        this.producerClass = producerClass;
    }

    public static b H(Class<?> producerClass) {
        return new b(producerClass);
    }

    @Override
    public String toString() {
        return producerClass.getCanonicalName();
    }
}
