/*
 * Checks that the nano protobuf PayloadMessage parses and re-encodes its data field while keeping
 * unknown fields, and that bit 0 of hasBits decides whether data is written.
 */
package com.google.e.a.a.a;

import static org.junit.Assert.assertArrayEquals;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import org.junit.Test;

public class PayloadMessageTest {
    @Test
    public void roundTripsDataAndUnknownFields() throws IOException {
        // field 1 = {1, 2}; unknown field 2 = varint 300; unknown field 3 = bytes {9}
        byte[] wire = {10, 2, 1, 2, 16, (byte) 0xAC, 2, 26, 1, 9};
        PayloadMessage message = MessageNano.mergeFrom(new PayloadMessage(), wire);
        assertArrayEquals(new byte[] {1, 2}, message.data);
        // Re-encoding must reproduce the input bytes exactly, so unknown fields are kept in their
        // original order.
        assertArrayEquals(wire, MessageNano.toByteArray(message));
    }

    @Test
    public void writesDataOnlyWhenItsBitIsSet() {
        PayloadMessage message = new PayloadMessage();
        message.data = new byte[] {5};
        // Data set without bit 0 in hasBits is not written, giving an empty encoding.
        assertArrayEquals(new byte[0], MessageNano.toByteArray(message));
        message.hasBits |= 1;
        assertArrayEquals(new byte[] {10, 1, 5}, MessageNano.toByteArray(message));
    }

    @Test(expected = IOException.class)
    public void rejectsTruncatedData() throws IOException {
        // The length prefix announces 5 bytes but only 1 follows.
        MessageNano.mergeFrom(new PayloadMessage(), new byte[] {10, 5, 1});
    }
}
