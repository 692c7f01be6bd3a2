// Stand-in for the injection library's factory (dagger.internal.Factory), under a renamed name.
package inject.internal;

public interface Factory<T> extends a.a.d_2<T> {
}
