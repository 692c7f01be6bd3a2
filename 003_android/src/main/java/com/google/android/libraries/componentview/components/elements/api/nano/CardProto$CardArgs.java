package com.google.android.libraries.componentview.components.elements.api.nano;

import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.protobuf.nano.Extension;

/** cardViewArgs set the card's own look (its top-left radius is the card radius). */
public final class CardProto$CardArgs {
    public static final Extension cardArgs = Extension.createMessageTyped(11, CardProto$CardArgs.class, 842L);

    public AttributesProto$ViewArgs cardViewArgs;
    public AttributesProto$ViewArgs viewArgs;
}
