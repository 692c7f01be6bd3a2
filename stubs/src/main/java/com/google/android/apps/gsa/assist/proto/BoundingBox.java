// Stand-in for the host's bounding box message.
package com.google.android.apps.gsa.assist.proto;

public class BoundingBox {
    public int left;
    public int top;
    public int width;
    public int height;

    public BoundingBox setLeft(int left) {
        this.left = left;
        return this;
    }

    public BoundingBox setTop(int top) {
        this.top = top;
        return this;
    }

    public BoundingBox setWidth(int width) {
        this.width = width;
        return this;
    }

    public BoundingBox setHeight(int height) {
        this.height = height;
        return this;
    }
}
