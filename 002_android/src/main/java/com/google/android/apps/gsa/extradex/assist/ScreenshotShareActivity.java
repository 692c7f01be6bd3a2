package com.google.android.apps.gsa.extradex.assist;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.velour.api.DynamicActivity;

/**
 * Offers the screenshot that ScreenshotProvider serves to the share sheet, then finishes. With no
 * screenshot kept it just finishes.
 */
public class ScreenshotShareActivity extends DynamicActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ScreenshotProvider.getScreenshotFile(getContext()).exists()) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, ScreenshotProvider.CONTENT_URI).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, null));
        }
        finish();
    }
}
