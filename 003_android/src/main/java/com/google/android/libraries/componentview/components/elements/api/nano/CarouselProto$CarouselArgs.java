package com.google.android.libraries.componentview.components.elements.api.nano;

import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.m.a.e;

public final class CarouselProto$CarouselArgs {
    public static final e carouselArgs = e.b(11, CarouselProto$CarouselArgs.class, 850L);

    public AttributesProto$ViewArgs viewArgs;
    public int initialIndex;
}
