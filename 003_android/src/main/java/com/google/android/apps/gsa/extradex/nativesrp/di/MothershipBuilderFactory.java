package com.google.android.apps.gsa.extradex.nativesrp.di;

import inject.internal.Factory;
import inject.internal.LazyProviders;
import provide.api.ValueSource;

/**
 * Every get() builds a new MothershipBuilder. The builder receives a lazy wrapper around the
 * source, not the value itself.
 */
public final class MothershipBuilderFactory implements Factory {
  private final ValueSource builderSource;

  @Override
  public final Object get() {
    MothershipBuilder builder = 
        new MothershipBuilder(LazyProviders.lazy(builderSource));
    return builder;
  }

  public MothershipBuilderFactory(ValueSource builderSource) {
    this.builderSource = builderSource;
  }
}
