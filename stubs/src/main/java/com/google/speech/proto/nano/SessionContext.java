// Stand-in for the speech protocol's session context.
package com.google.speech.proto.nano;

public class SessionContext {
}
