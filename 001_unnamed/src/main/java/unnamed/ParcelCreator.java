/*
 * Adapts a CreatorFactory to Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    private CreatorFactory<T> factory;

    public ParcelCreator(CreatorFactory<T> factory) {
        this.factory = factory;
    }

    @Override
    public final T createFromParcel(Parcel parcel) {
        // Always passes null as the factory's second argument.
        return this.factory.createFromParcel(parcel, null);
    }

    @Override
    public final T[] newArray(int size) {
        return this.factory.newArray(size);
    }
}
