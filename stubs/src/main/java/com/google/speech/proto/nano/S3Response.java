// Stand-in for the speech protocol's response message, with its extensions.
package com.google.speech.proto.nano;

import com.google.protobuf.nano.ExtendableMessageNano;

public class S3Response extends ExtendableMessageNano {
}
