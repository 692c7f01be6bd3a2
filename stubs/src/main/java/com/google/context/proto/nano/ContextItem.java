// Stand-in for the context protocol's item of context.
package com.google.context.proto.nano;

public class ContextItem {
    public String content = "";
}
