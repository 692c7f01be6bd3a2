/*
 * Base setters that ignore their arguments, used below SDK 14; AccessibilityRecordCompatImplApi16
 * overrides each one to reach the platform record.
 */
package unnamed;

public class AccessibilityRecordCompatImpl {
  AccessibilityRecordCompatImpl() {
  }

  public void setScrollable2(Object record, boolean scrollable) {}

  public void setItemCount2(Object record, int itemCount) {}

  public void setFromIndex2(Object record, int fromIndex) {}

  public void setToIndex2(Object record, int toIndex) {}
}
