/*
 * Adapts the platform AccessibilityNodeProvider callbacks to static no-argument calls on
 * AccessibilityStub. No id, action, text or bundle is passed on, and the constructor keeps nothing
 * from its delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderImpl extends AccessibilityNodeProvider {
  public AccessibilityNodeProviderImpl(AccessibilityStub delegate) {
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    // The stub is called only for its side effects; returning null tells the platform there is no
    // node for this id.
    AccessibilityStub.createAccessibilityNodeInfo();
    return null;
  }

  @Override
  public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
    AccessibilityStub.findAccessibilityNodeInfosByText();
    return null;
  }

  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
    // Unlike the lookups, the action result comes straight from the stub.
    return AccessibilityStub.performAction();
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    AccessibilityStub.findFocus();
    return null;
  }
}
