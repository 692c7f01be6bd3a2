// Stand-in for the host's stored audio log message: data, params and metadata.
package com.google.android.apps.gsa.speech.logs.proto;

import com.google.m.a.a_2;
import com.google.m.a.b;
import com.google.m.a.d;
import com.google.m.a.o;
import com.google.speech.logs.api.AudioLogMetadata;
import com.google.speech.proto.api.AudioLogData;
import com.google.speech.proto.api.AudioLogParams;

public class AudioLog extends d {
    public AudioLogData data;
    public AudioLogParams params;
    public AudioLogMetadata metadata;

    @Override
    public o mergeFrom(a_2 input) {
        for (int tag; (tag = input.aVD()) != 0; ) {
            if (tag == 10) {
                data = new AudioLogData();
                input.readMessage(data);
            } else if (tag == 18) {
                params = new AudioLogParams();
                input.readMessage(params);
            } else if (tag == 26) {
                metadata = new AudioLogMetadata();
                input.readMessage(metadata);
            } else if (!a(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(b output) {
        if (data != null) {
            output.writeMessage(1, data);
        }
        if (params != null) {
            output.writeMessage(2, params);
        }
        if (metadata != null) {
            output.writeMessage(3, metadata);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (data != null) {
            size += b.computeMessageSize(1, data);
        }
        if (params != null) {
            size += b.computeMessageSize(2, params);
        }
        if (metadata != null) {
            size += b.computeMessageSize(3, metadata);
        }
        return size;
    }
}
