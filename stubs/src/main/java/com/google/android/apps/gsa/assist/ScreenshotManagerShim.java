// Stand-in for the host's screenshot manager: it holds the future of the current screenshot.
package com.google.android.apps.gsa.assist;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Future;

public class ScreenshotManagerShim {
    private final SettableFuture<Bitmap> screenshot = SettableFuture.create();

    public void setScreenshot(Bitmap bitmap) {
        screenshot.set(bitmap);
    }

    public Future<Bitmap> getScreenshot() {
        return screenshot;
    }
}
