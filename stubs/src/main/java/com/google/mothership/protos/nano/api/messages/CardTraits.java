// Stand-in for the back end's card-traits message: kept as read.
package com.google.mothership.protos.nano.api.messages;

public final class CardTraits extends com.google.protobuf.nano.ExtendableMessageNano {
}
