/*
 * Dependency factory that supplies an Integer read from a SafePhenotypeFlag. It gets the flag from
 * an injected Provider each time get() runs, so the value is read fresh on every call rather than
 * cached. create() is the only way to build the factory.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.DependencyFactory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideDumpGlCommandsCountFlagFactory
    implements DependencyFactory {
  private final Provider provider;

  @Override
  public final Object get() {
    // The flag's value is cast to Integer as it is and passed through a not-null check that
    // carries the message below.
    return (Integer)
        Preconditions.checkNotNull(
            (Integer) ((SafePhenotypeFlag) this.provider.get()).get(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private NativeFeaturesModule_ProvideDumpGlCommandsCountFlagFactory(
      Provider provider) {
    this.provider = provider;
  }

  public static NativeFeaturesModule_ProvideDumpGlCommandsCountFlagFactory create(
      Provider provider) {
    return new NativeFeaturesModule_ProvideDumpGlCommandsCountFlagFactory(provider);
  }
}
