package com.google.android.libraries.componentview.components.elements.api.nano;

import com.google.android.libraries.componentview.components.base.api.nano.AttributesProto$ViewArgs;
import com.google.m.a.e;

/** cardViewArgs set the card's own look (its top-left radius is the card radius). */
public final class CardProto$CardArgs {
    public static final e cardArgs = e.b(11, CardProto$CardArgs.class, 842L);

    public AttributesProto$ViewArgs cardViewArgs;
    public AttributesProto$ViewArgs viewArgs;
}
