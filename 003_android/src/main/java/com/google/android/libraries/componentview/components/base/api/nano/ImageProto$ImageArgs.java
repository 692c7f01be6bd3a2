package com.google.android.libraries.componentview.components.base.api.nano;

import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.WireFormatNano;

/**
 * An image from a URL or from bytes. Bit 1 of bitField0 marks resourceUrl as set, bit 2
 * resourceData. loadMode 1 loads on each window attach; other modes load at bind.
 */
public final class ImageProto$ImageArgs {
    public static final Extension extension = Extension.createMessageTyped(11, ImageProto$ImageArgs.class, 810L);

    public int bitField0;
    public AttributesProto$ViewArgs viewArgs;
    public int scaleType;
    public boolean adjustViewBounds;
    public String resourceUrl = "";
    public byte[] resourceData = WireFormatNano.EMPTY_BYTES;
    public int loadMode;
}
