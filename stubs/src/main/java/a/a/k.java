// Stand-in for the obfuscated injection-library checks.
package a.a;

public final class k {
    private k() {
    }

    public static <T> T bA(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T b(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
