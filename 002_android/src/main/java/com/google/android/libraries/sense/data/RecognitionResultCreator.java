/*
 * Parcelable creator that rebuilds each RecognitionResult with RecognitionResult.fromParcel;
 * SenseClient uses it to read the list in each reply.
 */
package com.google.android.libraries.sense.data;

import android.os.Parcel;
import android.os.Parcelable;

final class RecognitionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return RecognitionResult.fromParcel(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecognitionResult[size];
    }
}
