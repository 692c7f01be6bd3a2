// Stand-in for the injection library's members injector (dagger.MembersInjector).
package a;

public interface b_2<T> {
    void an(T instance);
}
