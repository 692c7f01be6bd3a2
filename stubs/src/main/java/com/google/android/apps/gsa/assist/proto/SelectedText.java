// Stand-in for the host's assist message: the text selected on the screen and its box.
package com.google.android.apps.gsa.assist.proto;

public class SelectedText {
    public String text = "";
    public int type;
    public BoundingBox boundingBox;

    public SelectedText setText(String value) {
        text = value;
        return this;
    }

    public SelectedText setType(int value) {
        type = value;
        return this;
    }

    @Override
    public String toString() {
        return "\"" + text + "\" type " + type + " box " + boundingBox;
    }
}
