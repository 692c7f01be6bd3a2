/*
 * Carousel arguments read from a Component through carouselArgs.
 */
package com.google.android.libraries.componentview.components.elements.api.nano;

import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.protobuf.nano.Extension;

public final class CarouselProto$CarouselArgs {
    public static final Extension carouselArgs = Extension.createMessageTyped(11, CarouselProto$CarouselArgs.class, 850L);

    public AttributesProto$ViewArgs viewArgs;
    /**
     * The child the carousel first scrolls to; it is ignored if it is not below the container's
     * child count.
     */
    public int initialIndex;
}
