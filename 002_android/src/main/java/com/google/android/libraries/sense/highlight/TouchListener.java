package com.google.android.libraries.sense.highlight;

/**
 * The listener for touch events and view transforms. This defines the interface between a
 * SelectionView and the SelectionManager.
 */
public interface TouchListener {

  /**
   * Invoked when tap occurs.
   *
   * @param x The x coordinate of the tap.
   * @param y The y coordinate of the tap.
   */
  void onTap(int x, int y);

  /**
   * Called by the container when/if the view needs/wants to be redrawn.
   */
  void onRedrawRequested();

  /**
   * Called when a pointer starts the selection.
   *
   * @param x The x coordinate of the pointer position.
   * @param y The y coordinate of the pointer position.
   * @param mode with which it should handle the current sequence
   * @return {@code true} if haptic feedback for selection is to be given, else {@code false}
   */
  boolean onSelectAt(int x, int y, int mode);

  /**
   * Called when the pointer in selection mode has moved.
   *
   * @param x The new x coordinate.
   * @param y The new y coordinate.
   */
  void onDrag(int x, int y);
}
