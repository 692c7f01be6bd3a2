// Stand-in for the speech service's log request message.
package com.google.speech.service.proto.api;

import com.google.m.a.a_2;
import com.google.m.a.b;
import com.google.m.a.d;
import com.google.m.a.e;
import com.google.m.a.o;
import com.google.speech.logs.api.LogMetadataMessage;

public class ServiceLogRequest extends d {
    public static final e EXTENSION = e.b(11, ServiceLogRequest.class, 842L);
    public LogMetadataMessage metadataMessage;

    @Override
    public o mergeFrom(a_2 input) {
        for (int tag; (tag = input.aVD()) != 0; ) {
            if (tag == 10) {
                metadataMessage = new LogMetadataMessage();
                input.readMessage(metadataMessage);
            } else if (!a(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(b output) {
        if (metadataMessage != null) {
            output.writeMessage(1, metadataMessage);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        return super.computeSerializedSize() + (metadataMessage == null ? 0 : b.computeMessageSize(1, metadataMessage));
    }
}
