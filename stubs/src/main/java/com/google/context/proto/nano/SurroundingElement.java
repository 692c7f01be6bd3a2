// Stand-in for the context protocol's surrounding element, an extension of the surrounding context.
// (Field numbers are not known here; nothing writes these messages.)
package com.google.context.proto.nano;

import com.google.protobuf.nano.Extension;

public class SurroundingElement {
    public static final Extension surroundingElementExtension = Extension.createMessageTyped(11, SurroundingElement.class, 0L);

    public ContextItem[] items = new ContextItem[0];
}
