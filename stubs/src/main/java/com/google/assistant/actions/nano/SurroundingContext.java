// Stand-in for the actions protocol's surrounding context, with its extensions.
package com.google.assistant.actions.nano;

import com.google.m.a.d;

public class SurroundingContext extends d {
}
