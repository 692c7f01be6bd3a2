// Stand-in for the injection library's members injector that injects nothing.
package a.a;

public enum j_2 implements a.b_2<Object> {
    kAq;

    @Override
    public void an(Object instance) {
    }
}
