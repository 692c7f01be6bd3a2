/*
 * Implements the CompatImpl operations on the platform View.AccessibilityDelegate: it builds a
 * DelegateBridge for a CompatHelper, and casts the Object arguments to such delegates to get a
 * node provider or perform an action.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

final class BridgeCompat extends CompatImpl {
    @Override
    public final Object newBridge(CompatHelper compatHelper) {
        return new DelegateBridge(new DelegateHolder(compatHelper));
    }

    @Override
    public final AccessibilityStub getNodeProvider(Object o, View view) {
        AccessibilityNodeProvider provider = ((View.AccessibilityDelegate) o).getAccessibilityNodeProvider(view);
        // A null platform provider gives null, not an empty wrapper.
        if (provider != null) {
            return new AccessibilityStub(provider);
        }
        return null;
    }

    @Override
    public final boolean performAction(Object o, View view, int i, Bundle bundle) {
        return ((View.AccessibilityDelegate) o).performAccessibilityAction(view, i, bundle);
    }
}
