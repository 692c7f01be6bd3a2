/*
 * Arguments read from a Component through extension: view args, orientation, child clipping, a
 * gravity code and view group args. Message fields are null when unset.
 */
package com.google.android.libraries.componentview.components.base.api.nano;

import com.google.protobuf.nano.Extension;

/** gravity: 1 center, 2 center horizontal, 3 center vertical, 4 end; otherwise start. */
public final class LinearLayoutProto$LinearLayoutArgs {
    public static final Extension extension = Extension.createMessageTyped(11, LinearLayoutProto$LinearLayoutArgs.class, 826L);

    public AttributesProto$ViewArgs viewArgs;
    public boolean vertical;
    public boolean clipChildren;
    public int gravity;
    public AttributesProto$ViewGroupArgs viewGroupArgs;
}
