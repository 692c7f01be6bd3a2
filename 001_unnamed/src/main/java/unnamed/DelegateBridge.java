/*
 * Adapts a CompatHelper to the platform View.AccessibilityDelegate callbacks, reached through the
 * DelegateHolder passed to the constructor. Only the two initialize callbacks use the held helper
 * instance; the other callbacks call static CompatHelper methods, so their behaviour does not
 * depend on which helper is held.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

final class DelegateBridge extends View.AccessibilityDelegate {
    /**
     * Set once at construction and read on each initialize callback.
     */
    private DelegateHolder holder;

    DelegateBridge(DelegateHolder delegateHolder) {
        this.holder = delegateHolder;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return CompatHelper.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.holder.helper.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        CompatHelper compatHelper = this.holder.helper;
        // The platform node info is wrapped in a TreeWrapper first, because the helper takes the
        // wrapper type rather than the raw AccessibilityNodeInfo.
        TreeWrapper treeWrapper = new TreeWrapper(accessibilityNodeInfo);
        compatHelper.onInitializeAccessibilityNodeInfo(view, treeWrapper);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        CompatHelper.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return CompatHelper.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int i) {
        CompatHelper.sendAccessibilityEvent(view, i);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        CompatHelper.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }
}
