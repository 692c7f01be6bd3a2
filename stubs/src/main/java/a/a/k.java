// Stand-in for the injection library's Preconditions (obfuscated name), handing on to Guava's.
package a.a;

import com.google.common.base.Preconditions;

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
