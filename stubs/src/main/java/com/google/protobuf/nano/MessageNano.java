// Stand-in for the protobuf-nano runtime's message base, under its real name: the same type as the
// obfuscated com.google.m.a.o (toByteArray and mergeFrom are its).
package com.google.protobuf.nano;

import com.google.m.a.o;

public abstract class MessageNano extends o {
}
