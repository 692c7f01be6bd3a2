/*
 * Plain dialog that shows the screen-assist layout without a title bar. Its callbacks record the
 * opt-in choice through AssistUtils and dismiss the dialog.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.apps.gsa.assist.AssistUtils;
import com.google.android.apps.gsa.assist.ScreenAssistOptInManager;
import com.google.android.googlequicksearchbox.R;

public class ScreenAssistDialog extends Dialog {
    /**
     * Built in the field initializer, before the constructor body assigns assistUtils and
     * mContext. The callbacks read those fields only when they run.
     */
    final ScreenAssistOptInManager.Callbacks callbacks = new ScreenAssistDialogCallbacks(this);
    final AssistUtils assistUtils;
    public View dialogView;
    public final Context mContext;

    public ScreenAssistDialog(Context context, AssistUtils assistUtils) {
        super(context);
        this.mContext = context;
        this.assistUtils = assistUtils;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not applied.
        this.dialogView = LayoutInflater.from(this.mContext).inflate(R.layout.screen_assist_dialog, null);
        // Window features must be requested before setContentView, or the request throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(this.dialogView);
    }
}
