package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SavedStateCreator implements CreatorFactory {
    SavedStateCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new AbsSavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader classLoader) {
        Parcelable parcelable;

        // Only a null superState is accepted, and it maps to the shared AbsSavedState.EMPTY_STATE.
        // Any stored parcelable throws.
        parcelable = in.readParcelable(classLoader);

        if (parcelable == null) {
            return AbsSavedState.EMPTY_STATE;
        }

        throw new IllegalStateException("superState must be null");
    }
}
