/*
 * analyze wraps each request in a Runnable and posts it to the client's HandlerThread, where it
 * runs at once if a binder is held or waits in pendingRequests. The connection callbacks post to
 * that same thread, so service and pendingRequests are read and written there alone and need no
 * lock. Each reply is parsed into RecognitionResult objects and posted to resultHandler for the
 * callback.
 */
package com.google.android.libraries.sense.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.sense.data.CaptureMetadataItem;
import com.google.android.libraries.sense.data.RecognitionResult;
import com.google.android.libraries.sense.log.SenseLog;
import com.google.android.libraries.sense.log.MainHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the Sense analysis service. The caller binds {@link #intent} with {@link #connection}.
 * Requests run in order on the client's own thread and wait there until the service is connected.
 * Each request is one transaction: the screenshot, the capture items and the options go in, and the
 * recognition results come back. Results are delivered on the given handler, or on the main thread.
 */
public class SenseClient {
    /**
     * The transaction code sent with every analyze call.
     */
    static final int TRANSACTION_ANALYZE = 1;
    private static final String TAG = "SenseClient";
    public final Context context;
    public final Intent intent;
    public final HandlerThread handlerThread;
    public final ServiceConnection connection;
    private final Handler handler;
    private final Handler resultHandler;
    /**
     * Flushed in posting order once a binder arrives.
     */
    private final List<Runnable> pendingRequests = new ArrayList<>();
    /**
     * Null until connected and again after a disconnect.
     */
    private IBinder service;

    public SenseClient(Context context, Intent intent, Handler resultHandler) {
        this.context = context;
        this.intent = intent;
        // A null handler sends results to the main thread.
        this.resultHandler = resultHandler != null ? resultHandler : MainHandler.getMainHandler();
        this.handlerThread = new HandlerThread(TAG);
        this.handlerThread.start();
        // Bound to the new thread's looper, so everything posted here runs one at a time on that
        // thread.
        this.handler = new Handler(this.handlerThread.getLooper());
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder binder) {
                // Posting rather than assigning directly keeps every access to service and
                // pendingRequests on handlerThread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        service = binder;
                        // Queued requests run in the order they were added, each blocking this
                        // thread during its transact; nothing can be added while the loop runs,
                        // because additions also happen on this thread.
                        for (Runnable request : pendingRequests) {
                            request.run();
                        }
                        pendingRequests.clear();
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        service = null;
                    }
                });
            }
        };
    }

    public void analyze(final Bitmap screenshot, final List<CaptureMetadataItem> items, final String clientName, final Rect cropRect, final int features, final int flags, final Bundle options, final SenseCallback callback) {
        final Runnable request = new Runnable() {
            @Override
            public void run() {
                // Both parcels come from the pool and go back to it in finally, even when transact
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The service reads the fields in this order: screenshot, items, client name,
                    // crop rect, features, flags, options.
                    data.writeParcelable(screenshot, 0);
                    data.writeTypedList(items);
                    data.writeString(clientName);
                    data.writeParcelable(cropRect, 0);
                    data.writeInt(features);
                    data.writeInt(flags);
                    data.writeBundle(options);
                    // Flag 0 makes this a blocking two-way call whose reply holds a typed list of
                    // results.
                    service.transact(TRANSACTION_ANALYZE, data, reply, 0);
                    final List<RecognitionResult> results = reply.createTypedArrayList(RecognitionResult.CREATOR);
                    // The callback never runs on the client's thread; on RemoteException it is not
                    // called at all.
                    resultHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResults(results);
                        }
                    });
                } catch (RemoteException e) {
                    SenseLog.error(TAG, e, "Analysis failed");
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
        };
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // This check runs on the thread that sets service, so a request cannot fall
                // between the check and the flush of the queue.
                if (service != null) {
                    request.run();
                } else {
                    pendingRequests.add(request);
                }
            }
        });
    }

    /**
     * Unbinds the service and ends the client's thread after the requests already queued.
     */
    public void disconnect() {
        this.context.unbindService(this.connection);
        this.handlerThread.quitSafely();
    }
}
