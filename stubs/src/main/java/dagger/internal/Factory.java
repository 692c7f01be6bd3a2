// Stand-in for the injection library's generated-factory type.
package dagger.internal;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}
