// Stand-in for the host's assist snapshot message: the screen's sections of nodes.
package com.google.android.apps.gsa.assist.proto;

public class AssistSnapshot {
    public AssistSection[] sections = new AssistSection[0];

    public boolean isEmpty() {
        return sections.length == 0;
    }
}
