// Stand-in for the host's assist snapshot message: one view node; flag 64 says hidden is set.
package com.google.android.apps.gsa.assist.proto;

public class AssistNode {
    public int flags;
    public int hidden;
    public String text = "";
    public String label = "";
    public String tag = "";
    public int x;
    public int y;
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public AssistNode[] children = new AssistNode[0];

    public AssistNode setHidden(int hidden) {
        this.hidden = hidden;
        this.flags |= 64;
        return this;
    }
}
