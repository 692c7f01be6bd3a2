/*
 * Wraps an accessibility record as a plain Object and picks, once per class load, the
 * implementation its setters go through; equality and hashing follow the wrapped record.
 */
package unnamed;

import android.os.Build;

public final class AccessibilityRecordCompat {
  public static AccessibilityRecordCompatImpl sImpl;
  public final Object wrapped;

  static {
    // Levels 14 and up all get the Api16 implementation; its char and byte constructors chain to
    // the no-arg one, so the three branches differ only in signature. Below 14 the base setters do
    // nothing.
    if (Build.VERSION.SDK_INT >= 16) {
      sImpl = new AccessibilityRecordCompatImplApi16((char)0);
    } else if(Build.VERSION.SDK_INT >= 15) {
      sImpl = new AccessibilityRecordCompatImplApi16((byte)0);
    } else if (Build.VERSION.SDK_INT >= 14) {
      sImpl = new AccessibilityRecordCompatImplApi16();
    } else {
      sImpl = new AccessibilityRecordCompatImpl();
    }
  }

  @Deprecated
  public AccessibilityRecordCompat(Object record) {
    this.wrapped = record;
  }

  @Override
  public final int hashCode() {
    return wrapped == null ? 0 : wrapped.hashCode();
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = true;
    if (this == obj) {
      return result;
    } else if (obj == null) {
      return false;
    } else if (this.getClass() != obj.getClass()) {
      return false;
    } else {
      AccessibilityRecordCompat other = (AccessibilityRecordCompat)obj;
      // Two wrappers of null are equal, which matches hashCode returning 0 for null.
      if (wrapped == null) {
        if (other.wrapped != null) {
          result = false;
        }
      } else if (!wrapped.equals(other.wrapped)) {
        result = false;
      }
      return result;
    }
  }
}
