package com.google.android.libraries.componentview.services.internal;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.android.libraries.componentview.api.external.Readyable;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Loads images into image views: bytes are decoded at once; a URL is fetched on the network
 * executor and its image set on the UI executor. Each future completes once the image is set.
 */
public class DeferredImageHelper {
    private final Executor networkExecutor;
    private final Executor uiExecutor;

    public DeferredImageHelper(Executor networkExecutor, Executor uiExecutor) {
        this.networkExecutor = networkExecutor;
        this.uiExecutor = uiExecutor;
    }

    public ListenableFuture loadImageData(byte[] data, ImageView imageView) {
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        return Futures.immediateFuture(new Readyable.ReadyInfo());
    }

    /** The flag (the caller's loadMode 2) asks nothing different of this helper. */
    public ListenableFuture loadImageUrl(String url, ImageView imageView, boolean flag) {
        ListenableFuture<byte[]> data = Futures.submit(() -> fetch(url), this.networkExecutor);
        return Futures.transformAsync(data, bytes -> loadImageData(bytes, imageView), this.uiExecutor);
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return ByteStreams.toByteArray(in);
        } finally {
            connection.disconnect();
        }
    }
}
