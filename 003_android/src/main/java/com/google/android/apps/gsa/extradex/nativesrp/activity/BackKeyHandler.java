/*
 * Key handler for the logo presenter: every key other than back counts as handled, and back counts
 * as handled only while the header's state is 1.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import android.view.KeyEvent;

import com.google.android.apps.gsa.legacyui.widget.KeyEventHandler;

class BackKeyHandler extends KeyEventHandler {

  final NativeHeaderPresenter presenter;

  BackKeyHandler(NativeHeaderPresenter presenter) {
    this.presenter = presenter;
  }

  public final boolean isBackHandled(int keyCode) {
    return (this.presenter.header.getState() == 1) || (keyCode != KeyEvent.KEYCODE_BACK);
  }
}
