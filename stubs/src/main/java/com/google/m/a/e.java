// Stand-in for the protobuf-nano runtime's extension descriptor.
package com.google.m.a;

public class e {
    public final int type;
    public final Class<?> clazz;
    public final int tag;

    private e(int type, Class<?> clazz, int tag) {
        this.type = type;
        this.clazz = clazz;
        this.tag = tag;
    }

    public static e b(int type, Class<?> clazz, long tag) {
        return new e(type, clazz, (int) tag);
    }
}
