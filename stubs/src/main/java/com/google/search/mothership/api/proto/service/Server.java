// Stand-in for the search back end, which can't be had: a server on this machine that answers a
// search request with the query it was sent, as one streamed response; a request with no query
// (empty text) gets an empty stream.
package com.google.search.mothership.api.proto.service;

import com.google.protobuf.nano.MessageNano;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;
import com.google.protos.search.common.api.stream.StreamResponse;

public class Server implements io.grpc.Channel.Server {
    @Override
    public void answer(Object method, Object request, io.grpc.Metadata headers, io.grpc.ClientCall.Listener listener) {
        MothershipRequest search = (MothershipRequest) request;
        if (search.srpRequest.query != null) {
            listener.onMessage(new StreamResponse().mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano.newInstance(MessageNano.toByteArray(search.srpRequest.query))));
        }
        listener.onClose(null, new io.grpc.Metadata());
    }
}
