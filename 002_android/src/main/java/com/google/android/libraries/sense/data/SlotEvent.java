/*
 * SlotEvent is an immutable parcelable event record. It holds type, category, position, timestamp
 * and count, plus package, activity, target and origin strings. writeToParcel writes them in
 * constructor parameter order, and fromParcel passes its reads to the constructor in that same
 * order.
 */
package com.google.android.libraries.sense.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class SlotEvent implements Parcelable {
    private final int type;
    private final long timestamp;
    private final long count;
    private final int position;
    private final int category;
    private final String origin;
    private final String packageName;
    private final String activity;
    private final String target;

    public SlotEvent(int type, int category, int position, long timestamp, long count, String packageName, String activity, String target, String origin) {
        this.type = type;
        this.category = category;
        this.position = position;
        this.timestamp = timestamp;
        this.count = count;
        this.origin = origin;
        this.packageName = packageName;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps the digits independent of the device locale; category and position are
        // not printed. Example: type 2, count 3, origin "o", package "p", activity "a", target
        // "t", timestamp 5 gives "2: 3 * [o->p/a/t] @ 5".
        return String.format(Locale.ROOT, "%d: %d * [%s->%s/%s/%s] @ %d", this.type, this.count, this.origin, this.packageName, this.activity, this.target, this.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.category);
        dest.writeInt(this.position);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.count);
        dest.writeString(this.packageName);
        dest.writeString(this.activity);
        dest.writeString(this.target);
        dest.writeString(this.origin);
    }

    static SlotEvent fromParcel(Parcel in) {
        // Arguments are evaluated left to right, so these reads follow the write order and the
        // constructor's parameter order.
        return new SlotEvent(in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator CREATOR = new SlotEventCreator();

}
