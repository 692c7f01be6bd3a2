// Stand-in for the producers library's ProducerToken, under a renamed name.
package inject.produce.monitor;

public final class TokenFactory extends a.b.b.b {
    private TokenFactory(Class<?> producerClass) {
        super(producerClass);
    }

    public static TokenFactory forClass(Class<?> producerClass) {
        return new TokenFactory(producerClass);
    }
}
