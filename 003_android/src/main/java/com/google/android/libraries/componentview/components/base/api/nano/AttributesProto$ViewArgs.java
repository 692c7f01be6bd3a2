package com.google.android.libraries.componentview.components.base.api.nano;

/**
 * Attributes every view takes. Sizes are in dp; an unset message or a zero leaves the view as it
 * is.
 */
public final class AttributesProto$ViewArgs {
    public AttributesProto$CornerRadius cornerRadius;
    public String contentDescription = "";
    public AttributesProto$Color backgroundColor;
    public float elevation;
    public AttributesProto$Padding padding;
}
