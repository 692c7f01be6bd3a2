// Stand-in for the host's assist snapshot message: one titled section (a window).
package com.google.android.apps.gsa.assist.proto;

public class AssistSection {
    public String title = "";
    public AssistBlock[] blocks = new AssistBlock[0];
}
