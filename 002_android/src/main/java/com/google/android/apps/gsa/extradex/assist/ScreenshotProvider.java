/*
 * saveScreenshot writes the bitmap as a PNG to one fixed cache file, replacing the previous one.
 * openFile returns that same file read-only for any uri, and getType always answers image/png.
 * Every save and every read uses this one path, so only one screenshot exists at a time.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.ContentProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.libraries.velour.DynamicProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Serves the current screenshot, kept as a PNG file in the cache, for reading only.
 */
class ScreenshotProvider extends DynamicProvider {
    static final Uri CONTENT_URI = Uri.parse("content://com.google.android.apps.gsa.assist.ScreenshotProvider/screenshot.png");
    /**
     * Its context supplies the cache directory when a file is opened.
     */
    private final ContentProvider parentProvider;

    ScreenshotProvider(ContentProvider parentProvider) {
        this.parentProvider = parentProvider;
    }

    static File getScreenshotFile(Context context) {
        return new File(context.getCacheDir(), "screenshot.png");
    }

    static void saveScreenshot(Context context, Bitmap screenshot) throws IOException {
        try (FileOutputStream out = new FileOutputStream(getScreenshotFile(context))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The uri and mode are ignored; when no screenshot has been saved yet, open throws
        // FileNotFoundException to the caller.
        return ParcelFileDescriptor.open(getScreenshotFile(this.parentProvider.getContext()), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
