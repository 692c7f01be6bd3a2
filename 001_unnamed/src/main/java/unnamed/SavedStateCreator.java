package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements CreatorFactory {
    SavedStateCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader classLoader) {
        Parcelable parcelable;

        // Only a null superState is accepted, and it maps to the shared SavedState.EMPTY_STATE.
        // Any stored parcelable throws.
        parcelable = in.readParcelable(classLoader);

        if (parcelable == null) {
            return SavedState.EMPTY_STATE;
        }

        throw new IllegalStateException("superState must be null");
    }
}
