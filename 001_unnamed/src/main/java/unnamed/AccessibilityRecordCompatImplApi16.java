/*
 * Forwards each setter to the platform AccessibilityRecord by casting the Object argument, so
 * passing any other type throws ClassCastException.
 */
package unnamed;

import android.view.accessibility.AccessibilityRecord;

final class AccessibilityRecordCompatImplApi16 extends AccessibilityRecordCompatImpl {
  AccessibilityRecordCompatImplApi16() {
  }

  @Override
  public final void setFromIndex2(Object record, int fromIndex) {
    ((AccessibilityRecord)record).setFromIndex(fromIndex);
  }

  @Override
  public final void setItemCount2(Object record, int itemCount) {
    ((AccessibilityRecord)record).setItemCount(itemCount);
  }

  @Override
  public final void setScrollable2(Object record, boolean scrollable) {
    ((AccessibilityRecord)record).setScrollable(scrollable);
  }

  @Override
  public final void setToIndex2(Object record, int toIndex) {
    ((AccessibilityRecord)record).setToIndex(toIndex);
  }

  /**
   * The byte and char constructors add no behaviour; they chain down to the no-arg constructor and
   * only give AccessibilityRecordCompat distinct calls.
   */
  AccessibilityRecordCompatImplApi16(byte unused) {
    this();
  }

  AccessibilityRecordCompatImplApi16(char unused) {
    this((byte)0);
  }
}
