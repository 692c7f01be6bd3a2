// Stand-in for the Sense analysis service of another app: it answers each analysis with one
// recognition result per capture item that has text, with the item's text and box. It keeps the
// last screenshot and client name it was sent.
package com.google.android.apps.sense.processor;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.libraries.sense.data.CaptureMetadataItem;
import com.google.android.libraries.sense.data.RecognitionResult;

import java.util.ArrayList;
import java.util.List;

public class SenseServiceImpl extends Service {
    public volatile Bitmap screenshot;
    public volatile String clientName;

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                screenshot = data.readParcelable(Bitmap.class.getClassLoader());
                List<CaptureMetadataItem> items = data.createTypedArrayList(CaptureMetadataItem.CREATOR);
                clientName = data.readString();
                List<RecognitionResult> results = new ArrayList<>();
                for (CaptureMetadataItem item : items) {
                    if (!TextUtils.isEmpty(item.text)) {
                        // Kind 2 is a result read from the accessibility tree.
                        results.add(new RecognitionResult(RecognitionResult.newRandomId(), 2, item.text,
                                item.score, results.size(), item.rect, null, 0f));
                    }
                }
                reply.writeTypedList(results);
                return true;
            }
        };
    }
}
