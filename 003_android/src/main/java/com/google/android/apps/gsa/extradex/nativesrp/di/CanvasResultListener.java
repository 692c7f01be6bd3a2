/*
 * Forwards streamed byte chunks to a CanvasController as events. Each non-empty chunk becomes
 * event 20, the first of them also triggers onFirstResult, and the end of the stream sends event
 * 21.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import android.os.Bundle;

import com.google.android.apps.gsa.concurrent.stream.chunk.ChunkConsumer;
import com.google.android.apps.gsa.search.core.nativesrpui.canvas.CanvasController;

class CanvasResultListener extends ChunkConsumer {
    private boolean firstChunk = true;
    private final CanvasController canvas;

    CanvasResultListener(CanvasController canvas) {
        this.canvas = canvas;
    }

    public final void onChunk(Object object) {
        byte[] bytes = (byte[]) object;
        // An empty chunk sends no event and does not count as the first result.
        if (bytes.length != 0) {
            // onFirstResult runs before the first event 20 and, once the flag is cleared, never
            // again for this listener.
            if (firstChunk) {
                this.canvas.onFirstResult();
                firstChunk = false;
            }
            // Event 20 carries the query together with the received result bytes.
            Bundle bundle = new Bundle();
            bundle.putParcelable("CanvasQuery", this.canvas.canvasQuery);
            bundle.putByteArray("CanvasResult", bytes);
            this.canvas.sendEvent(20, bundle);
        }
    }

    /**
     * Event 21 is sent in the same way whether success is true or false.
     */
    public final void onDone(boolean success) {
        // Event 21 carries only the query.
        Bundle bundle = new Bundle();
        bundle.putParcelable("CanvasQuery", this.canvas.canvasQuery);
        this.canvas.sendEvent(21, bundle);
    }
}
