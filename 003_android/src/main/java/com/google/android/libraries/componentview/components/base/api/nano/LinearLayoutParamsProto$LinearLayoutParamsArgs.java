package com.google.android.libraries.componentview.components.base.api.nano;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.m.a.e;

/** Size, weight and view id name for the one child of a linear layout. */
public final class LinearLayoutParamsProto$LinearLayoutParamsArgs {
    public static final e extension = e.b(11, LinearLayoutParamsProto$LinearLayoutParamsArgs.class, 834L);

    public ComponentsProto.Component childComponent;
    public LayoutParamsProto$Dimension width;
    public LayoutParamsProto$Dimension height;
    public float weight;
    public String idName = "";
}
