/*
 * Four float margins, ordered left, top, right, bottom; each defaults to 0.
 */
package com.google.android.libraries.componentview.components.base.api.nano;

/** Margins in dp. */
public final class LayoutParamsProto$Margin {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
