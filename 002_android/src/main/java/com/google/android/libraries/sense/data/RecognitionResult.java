/*
 * RecognitionResult is an immutable parcelable record of one recognized item. It holds kind, text,
 * box, rotation, confidence, sort key, id and payload. Kinds 3 and 6 count as visual. toString
 * names kinds 1 to 7 and throws for any other. writeToParcel and fromParcel use one shared field
 * order.
 */
package com.google.android.libraries.sense.data;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class RecognitionResult implements Parcelable {
    public final int kind;
    public final String text;
    public final Rect box;
    public final float rotation;
    public final int confidence;
    public final int sortKey;
    private final String resultId;
    private final String payload;


    public RecognitionResult(String resultId, int kind, String text, int confidence, int sortKey, Rect box, String payload, float rotation) {
        this.resultId = resultId;
        this.kind = kind;
        this.text = text;
        this.confidence = confidence;
        this.sortKey = sortKey;
        this.box = box;
        this.rotation = rotation;
        this.payload = payload;
    }


    /**
     * GroupIterator never merges lines starting from these kinds.
     */
    public final boolean isVisual() {
        return this.kind == 3 || this.kind == 6;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String typeName;
        switch (this.kind){
            case 1:
                typeName = "ocr";
                break;
            case 2:
                typeName = "accessibility";
                break;
            case 3:
                typeName = "image";
                break;
            case 4:
                typeName = "face";
                break;
            case 5:
                typeName = "shift";
                break;
            case 6:
                typeName = "screenshot";
                break;
            case 7:
                typeName = "barcode";
                break;
            default:
                // Any kind outside 1 to 7 makes toString throw IllegalStateException.
                throw new IllegalStateException((new StringBuilder(25)).append("unknown type: ").append(this.kind).toString());

        }
        result.append(typeName).append(": ").append(this.text).append(" [box:").append(this.box).append("]");
        return result.toString();
    }

    public final boolean isScreenshot() {
        return this.kind == 6;
    }

    /**
     * "R" plus the 36-character UUID text, 37 characters in all.
     */
    public static String newRandomId() {
        String uuid = String.valueOf(UUID.randomUUID());
        StringBuilder result = new StringBuilder(1 + String.valueOf(uuid).length());
        result.append('R').append(uuid);
        return result.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resultId);
        dest.writeInt(this.kind);
        dest.writeString(this.text);
        dest.writeInt(this.confidence);
        dest.writeInt(this.sortKey);
        dest.writeParcelable(this.box, 0);
        dest.writeString(this.payload);
        dest.writeFloat(this.rotation);
    }

    static RecognitionResult fromParcel(Parcel in) {
        // Arguments are evaluated left to right, so they match the write order: resultId, kind,
        // text, confidence, sortKey, box, payload, rotation.
        return new RecognitionResult(in.readString(), in.readInt(), in.readString(), in.readInt(), in.readInt(), (Rect)in.readParcelable((ClassLoader)null), in.readString(), in.readFloat());
    }

    public static final Creator CREATOR = new RecognitionResultCreator();
}
