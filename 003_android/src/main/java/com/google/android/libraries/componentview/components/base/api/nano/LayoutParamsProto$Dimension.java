package com.google.android.libraries.componentview.components.base.api.nano;

/** A width or height: mode 1 is match parent, 2 wrap content, otherwise value dp. */
public final class LayoutParamsProto$Dimension {
    public int mode;
    public float value;
}
