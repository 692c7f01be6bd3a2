// Stand-in for the host's presenter of the logo view: shows the logo bitmap, and hands a back key
// to the logo callback when the key handler says it is handled.
package com.google.android.apps.gsa.searchplate;

import android.graphics.Bitmap;

import com.google.android.apps.gsa.legacyui.widget.KeyEventHandler;
import com.google.android.libraries.gsa.logoview.LogoView;

public class LogoPresenter {
    public final LogoView logoView;
    public final KeyEventHandler keyEventHandler;
    public LogoCallback logoCallback;

    public LogoPresenter(LogoView logoView, KeyEventHandler keyEventHandler) {
        this.logoView = logoView;
        this.keyEventHandler = keyEventHandler;
    }

    public void setLogoBitmap(Bitmap bitmap) {
        logoView.setImageBitmap(bitmap);
    }

    /** True if the key is handled; a handled back key is a logo event. */
    public boolean onKey(int keyCode) {
        if (!keyEventHandler.isBackHandled(keyCode)) {
            return false;
        }
        if (logoCallback != null && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            logoCallback.onLogoEvent();
        }
        return true;
    }
}
