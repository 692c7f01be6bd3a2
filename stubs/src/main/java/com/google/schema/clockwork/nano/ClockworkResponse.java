// Stand-in for the watch protocol's response message.
package com.google.schema.clockwork.nano;

import com.google.schema.ui.cards.proto.nano.model.CardStream;

import java.util.Arrays;

/**
 * This stub is no MessageNano, so it can't be serialized or parsed, unlike the generated class.
 */
public class ClockworkResponse {
    public int bitField0;
    public int status;
    public int responseType;
    public CardStream cardStream;
    public PuntCard puntCard;

    public ClockworkResponse setStatus(int status) {
        this.status = status;
        bitField0 |= 1;
        return this;
    }

    public ClockworkResponse setResponseType(int responseType) {
        this.responseType = responseType;
        bitField0 |= 2;
        return this;
    }

    @Override
    public String toString() {
        return "ClockworkResponse[status=" + status + ", type=" + responseType + ", cards="
                + (cardStream == null ? null : Arrays.toString(cardStream.cards)) + ", punt="
                + (puntCard == null ? null : Arrays.toString(puntCard.lines)) + "]";
    }
}
