// Stand-in for the client-data header message: kept as read.
package com.google.clientdata.protos.nano.api.messages;

public final class ClientDataHeader extends com.google.protobuf.nano.ExtendableMessageNano {
}
