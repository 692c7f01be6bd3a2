package unnamed;

import android.os.Parcel;

/**
 * Creates parcelled objects with a class loader.
 */
public interface CreatorFactory<T> {
  T createFromParcel(Parcel in, ClassLoader classLoader);

  T[] newArray(int size);
}
