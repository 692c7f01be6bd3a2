// Stand-in for the host's assist message: a box on the screen.
package com.google.android.apps.gsa.assist.proto;

public class BoundingBox {
    public int left;
    public int top;
    public int width;
    public int height;

    public BoundingBox setLeft(int value) {
        left = value;
        return this;
    }

    public BoundingBox setTop(int value) {
        top = value;
        return this;
    }

    public BoundingBox setWidth(int value) {
        width = value;
        return this;
    }

    public BoundingBox setHeight(int value) {
        height = value;
        return this;
    }

    @Override
    public String toString() {
        return "{left " + left + ", top " + top + ", width " + width + ", height " + height + "}";
    }
}
