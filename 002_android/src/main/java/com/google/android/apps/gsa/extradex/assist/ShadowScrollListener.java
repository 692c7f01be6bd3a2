/*
 * Makes the controller's shadow view taller as the container scrolls, using the controller's
 * shadowHeight as the base height.
 */
package com.google.android.apps.gsa.extradex.assist;

import com.google.android.apps.gsa.shared.ui.CoScrollListener;

class ShadowScrollListener extends CoScrollListener
{
  final SelectionOverlayController controller;

  ShadowScrollListener(SelectionOverlayController controller)
  {
    this.controller = controller;
  }

  public final void onOffsetChanged(int offset, int maxOffset)
  {
    // With a shadowHeight of 420 and an offset of 100, the shadow becomes 520 px tall.
    controller.shadowView.getLayoutParams().height = (controller.shadowHeight + offset);
    controller.shadowView.requestLayout();
  }
}
