// Stand-in for the speech logs' audio log metadata message; its fields are kept as read and
// written back.
package com.google.speech.logs.api;

import com.google.protobuf.nano.ExtendableMessageNano;

public class AudioLogMetadata extends ExtendableMessageNano {
}
