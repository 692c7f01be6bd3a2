// Stand-in for the speech API's streamed request message: request id, application id, end of
// data, and the extensions set on it.
package com.google.speech.proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public class SpeechRequest extends ExtendableMessageNano {
    public int bitField0;
    private String requestId = "";
    private String applicationId = "";
    public boolean endOfData;

    public String getRequestId() {
        return requestId;
    }

    public SpeechRequest setRequestId(String requestId) {
        this.requestId = requestId;
        bitField0 |= 1;
        return this;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public SpeechRequest setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        bitField0 |= 2;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        for (int tag; (tag = input.readTag()) != 0; ) {
            if (tag == 10) {
                setRequestId(input.readString());
            } else if (tag == 18) {
                setApplicationId(input.readString());
            } else if (tag == 32) {
                endOfData = input.readBool();
                bitField0 |= 8;
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) {
        if ((bitField0 & 1) != 0) {
            output.writeString(1, requestId);
        }
        if ((bitField0 & 2) != 0) {
            output.writeString(2, applicationId);
        }
        if ((bitField0 & 8) != 0) {
            output.writeBool(4, endOfData);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0 & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, requestId);
        }
        if ((bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, applicationId);
        }
        if ((bitField0 & 8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, endOfData);
        }
        return size;
    }
}
