// Stand-in for the obfuscated injection-library checks; each hands on to dagger.internal.Preconditions.
package a.a;

import dagger.internal.Preconditions;

public final class k {
    private k() {
    }

    public static <T> T bA(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T b(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
