/*
 * Four float sides, ordered left, top, right, bottom; defaulting to 0.
 */
package com.google.android.libraries.componentview.components.base.api.nano;

/** Padding in dp. */
public final class AttributesProto$Padding {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
