package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Accessibility delegate support for platforms without a bridge: no bridge, no node provider, no
 * actions.
 */
class CompatImpl {
  public Object newBridge(CompatHelper helper) {
    return null;
  }

  public AccessibilityStub getNodeProvider(Object bridge, View host) {
    return null;
  }

  public boolean performAction(Object bridge, View host, int action, Bundle arguments) {
    return false;
  }
}
