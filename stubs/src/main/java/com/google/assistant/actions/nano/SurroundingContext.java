// Stand-in for the actions protocol's surrounding context, with its extensions.
package com.google.assistant.actions.nano;

import com.google.protobuf.nano.ExtendableMessageNano;

public class SurroundingContext extends ExtendableMessageNano {
}
