// Stand-in for the host's analysis result message: one recognised text and its box.
package com.google.android.apps.gsa.assist.proto;

public class ResultEntry {
    public String text = "";
    public int flags;
    public BoundingBox box;
}
