// Stand-in for gRPC's Metadata.Key.
package c.a;

public final class ap {
    public final String name;

    private ap(String name) {
        this.name = name;
    }

    public static ap a(String name, Object marshaller) {
        return new ap(name);
    }
}
