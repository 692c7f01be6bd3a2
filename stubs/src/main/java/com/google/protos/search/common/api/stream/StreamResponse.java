// Stand-in for the streamed search response message: kept as read.
package com.google.protos.search.common.api.stream;

public final class StreamResponse extends com.google.protobuf.nano.ExtendableMessageNano {
}
