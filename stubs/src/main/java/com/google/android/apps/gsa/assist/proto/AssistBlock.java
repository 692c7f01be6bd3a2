// Stand-in for the host's assist snapshot message: a block of nodes.
package com.google.android.apps.gsa.assist.proto;

public class AssistBlock {
    public AssistNode[] nodes = new AssistNode[0];
}
