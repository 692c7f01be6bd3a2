/*
 * Attached to a Component through extension. Wraps one child node with an optional width, height
 * and margin; message fields are null when unset.
 */
package com.google.android.libraries.componentview.components.base.api.nano;

import com.google.android.libraries.componentview.components.api.nano.ComponentsProto;
import com.google.protobuf.nano.Extension;

/** Size and margins for the one child component. */
public final class LayoutParamsProto$LayoutParamsArgs {
    public static final Extension extension = Extension.createMessageTyped(11, LayoutParamsProto$LayoutParamsArgs.class, 818L);

    /**
     * The node this message's component wraps; null if unset.
     */
    public ComponentsProto.Component childComponent;
    public LayoutParamsProto$Dimension width;
    public LayoutParamsProto$Dimension height;
    public LayoutParamsProto$Margin margin;
}
