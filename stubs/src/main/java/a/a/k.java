// Stand-in for the injection library's Preconditions.
package a.a;

public final class k {
    private k() {
    }

    public static <T> T b(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
