/*
 * CaptureMetadataItem is an immutable parcelable record of one captured item. It holds type,
 * category, bounding rectangle, description, text, value and an integer score. writeToParcel
 * writes these in constructor order.
 */
package com.google.android.libraries.sense.data;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CaptureMetadataItem implements Parcelable {

    public final int type;
    public final int category;
    public final Rect rect;
    public final String description;
    public final String text;
    public final String value;
    public final int score;

    public CaptureMetadataItem(int type, int category, Rect rect, String description, String text, String value, int score) {
        this.type = type;
        this.category = category;
        this.rect = rect;
        this.description = description;
        this.text = text;
        this.value = value;
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.category);
        dest.writeParcelable(this.rect, 0);
        dest.writeString(this.description);
        dest.writeString(this.text);
        dest.writeString(this.value);
        dest.writeInt(this.score);
    }

    static CaptureMetadataItem fromParcel(Parcel in) {
        // Java evaluates arguments left to right, so these reads run in constructor parameter
        // order. That order must stay equal to the write order in writeToParcel. The Rect is read
        // with a null class loader.
        return new CaptureMetadataItem(in.readInt(), in.readInt(), (Rect)in.readParcelable((ClassLoader)null), in.readString(), in.readString(), in.readString(), in.readInt());
    }


    public static final Creator CREATOR = new CaptureMetadataItemCreator();

}
