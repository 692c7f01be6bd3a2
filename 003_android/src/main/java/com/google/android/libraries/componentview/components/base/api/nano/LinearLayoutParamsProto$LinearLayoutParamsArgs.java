package com.google.android.libraries.componentview.components.base.api.nano;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.protobuf.nano.Extension;

/** Size, weight and view id name for the one child of a linear layout. */
public final class LinearLayoutParamsProto$LinearLayoutParamsArgs {
    public static final Extension extension = Extension.createMessageTyped(11, LinearLayoutParamsProto$LinearLayoutParamsArgs.class, 834L);

    public ComponentsProto.Component childComponent;
    public LayoutParamsProto$Dimension width;
    public LayoutParamsProto$Dimension height;
    public float weight;
    public String idName = "";
}
