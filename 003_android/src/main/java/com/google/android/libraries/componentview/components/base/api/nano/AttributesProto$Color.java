/*
 * A colour message; StaticViewComponent converts it with Utils.toColor.
 */
package com.google.android.libraries.componentview.components.base.api.nano;

public final class AttributesProto$Color {
    public int argb;
}
