package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An implementation of ClassLoaderCreator that directly delegates to a
 * ParcelableHelper.
 *
 * @param <T> The type of object to create.
 */
public final class ParcelableCreatorAdapter<T> implements Parcelable.ClassLoaderCreator<T> {
  private final CreatorFactory<T> factory;

  public ParcelableCreatorAdapter(CreatorFactory<T> factory) {
    this.factory = factory;
  }

  @Override
  public T createFromParcel(Parcel source) {
    // The loader-less variant passes a null loader to the helper.
    return factory.createFromParcel(source, null /* loader */);
  }

  @Override
  public T createFromParcel(Parcel source, ClassLoader loader) {
    // Both variants go through the same helper method, differing only in the loader.
    return factory.createFromParcel(source, loader);
  }

  @Override
  public T[] newArray(int size) {
    // Array creation is also left to the helper.
    return factory.newArray(size);
  }
}
