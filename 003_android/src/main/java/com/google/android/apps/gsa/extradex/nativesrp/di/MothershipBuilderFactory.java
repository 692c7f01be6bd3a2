/*
 * Creates a new MothershipBuilder on each get(), each wrapping builderSource in its own
 * DoubleCheck lazy. The helper is therefore fetched at most once per builder, on first use.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MothershipBuilderFactory implements Factory {
  private final Provider builderSource;

  @Override
  public final Object get() {
    MothershipBuilder builder = 
        new MothershipBuilder(DoubleCheck.lazy(builderSource));
    return builder;
  }

  public MothershipBuilderFactory(Provider builderSource) {
    this.builderSource = builderSource;
  }
}
