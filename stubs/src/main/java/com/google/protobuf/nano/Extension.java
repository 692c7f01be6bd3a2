// Stand-in for the protobuf-nano runtime's extension descriptor.
package com.google.protobuf.nano;

/**
 * Unlike protobuf-nano's generic Extension, this one has no type parameters and no repeated flag.
 */
public class Extension {
    public final int type;
    public final Class<?> clazz;
    public final int tag;

    private Extension(int type, Class<?> clazz, int tag) {
        this.type = type;
        this.clazz = clazz;
        this.tag = tag;
    }

    public static Extension createMessageTyped(int type, Class<?> clazz, long tag) {
        return new Extension(type, clazz, (int) tag);
    }
}
