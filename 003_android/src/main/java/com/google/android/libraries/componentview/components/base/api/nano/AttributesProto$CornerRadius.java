/*
 * Four float radii, clockwise from top-left; each defaults to 0.
 */
package com.google.android.libraries.componentview.components.base.api.nano;

/** Corner radii in dp. */
public final class AttributesProto$CornerRadius {
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;
}
