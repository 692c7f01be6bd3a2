/*
 * Holds the CompatHelper that a DelegateBridge forwards initialize callbacks to.
 */
package unnamed;

public final class DelegateHolder {
    final CompatHelper helper;

    DelegateHolder(CompatHelper compatHelper) {
        this.helper = compatHelper;
    }
}
