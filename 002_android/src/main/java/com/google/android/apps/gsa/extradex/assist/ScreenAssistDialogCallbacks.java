/*
 * Opt-in manager callbacks for ScreenAssistDialog. Every outcome except onReady and
 * onContentChanged ends by dismissing the dialog. The two choice callbacks first store an opt-in
 * flag through the dialog's AssistUtils.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Intent;

import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.apps.gsa.shared.util.common.Logger;

class ScreenAssistDialogCallbacks implements ScreenAssistOptInManager.Callbacks {
    final ScreenAssistDialog dialog;

    ScreenAssistDialogCallbacks(ScreenAssistDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFailure() {
        Logger.warn("ScreenAssistDialog", "Not eligible.", new Object[0]);
        this.dialog.dismiss();
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onContentChanged() {
    }

    @Override
    public final void onDeclined() {
        // Stores false here, while onNotOptedIn passes true.
        this.dialog.assistUtils.setOptInFlag(false);
        this.dialog.dismiss();
    }

    @Override
    public final void onNotOptedIn() {
        this.dialog.assistUtils.setOptInFlag(true);
        this.dialog.dismiss();
    }

    @Override
    public final void startActivity(Intent intent) {
        // Launches through the dialog's context first, then dismisses.
        this.dialog.mContext.startActivity(intent);
        this.dialog.dismiss();
    }
}
