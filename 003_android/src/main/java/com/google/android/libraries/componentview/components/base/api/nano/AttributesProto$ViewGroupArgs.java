package com.google.android.libraries.componentview.components.base.api.nano;

/** Attributes of a view group beyond its view args; none are defined yet. */
public final class AttributesProto$ViewGroupArgs {
}
