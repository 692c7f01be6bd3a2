// Stand-in for the host's screenshot manager: it holds the future of the current screenshot.
package com.google.android.apps.gsa.assist;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.bc;

import java.util.concurrent.Future;

public class ScreenshotManagerShim {
    private final bc<Bitmap> screenshot = new bc<>();

    public void setScreenshot(Bitmap bitmap) {
        screenshot.aK(bitmap);
    }

    public Future<Bitmap> getScreenshot() {
        return screenshot;
    }
}
