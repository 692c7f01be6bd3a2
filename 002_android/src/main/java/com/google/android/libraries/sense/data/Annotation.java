package com.google.android.libraries.sense.data;

import android.os.Parcelable;

/** An annotation that an action can carry through a parcel. */
public interface Annotation extends Parcelable {
}
