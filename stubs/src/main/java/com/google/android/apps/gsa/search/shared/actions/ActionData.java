// Stand-in for the host's action data of a search result, as a parcel: its serialised form.
package com.google.android.apps.gsa.search.shared.actions;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionData implements Parcelable {
    public final byte[] data;

    public ActionData(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<ActionData> CREATOR = new Parcelable.Creator<ActionData>() {
        @Override
        public ActionData createFromParcel(Parcel parcel) {
            return new ActionData(parcel.createByteArray());
        }

        @Override
        public ActionData[] newArray(int size) {
            return new ActionData[size];
        }
    };
}
