// Stand-in for the context protocol's surrounding element, an extension of the surrounding context.
// (Field numbers are not known here; nothing writes these messages.)
package com.google.context.proto.nano;

import com.google.m.a.e;

public class SurroundingElement {
    public static final e surroundingElementExtension = e.b(11, SurroundingElement.class, 0L);

    public ContextItem[] items = new ContextItem[0];
}
